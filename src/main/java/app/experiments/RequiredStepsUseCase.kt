package app.experiments

import app.features2.RequiredStepRepository

/**
 * The use case that tells which authorization step the user has still to take; the screens read
 * it as a [RequiredStepRepository].
 */
interface RequiredStepsUseCase : RequiredStepRepository
