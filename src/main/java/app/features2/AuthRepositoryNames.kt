package app.features2

/** The authorization-flow repository under the name the sign-up presenter uses. */
typealias AuthControllerRepository = AuthorizationRepository

/** The sign-up use case under the name the sign-up presenter uses. */
typealias SignUpUseCase = SignUpRepository
