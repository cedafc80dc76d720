package app.antivirus.dashboard

import app.features2.AuthStep
import app.profilemenu.AuthorizationGate

/**
 * Runs [ifAuthorizedAction] when no sign-in step is required; otherwise the gate opens sign-in
 * (the dashboard's scan and profile buttons).
 */
internal fun AuthorizationGate.authorizeAndRun(
    requirement: AuthStep,
    sourceAction: String,
    ifAuthorizedAction: () -> Unit
) = AuthorizationGate.authorizeAndRun(this, requirement, sourceAction, ifAuthorizedAction)
