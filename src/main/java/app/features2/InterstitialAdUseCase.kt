package app.features2

/** The interstitial-ad repository under the name the scan-progress interactor gives it. */
typealias InterstitialAdUseCase = InterstitialRepository
