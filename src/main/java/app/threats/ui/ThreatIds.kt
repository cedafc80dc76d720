package app.threats.ui

import app.scan4.Threat

/**
 * The row id of a threat: its infection's id with its malware name, since one infection yields a
 * threat for each malware found in it.
 */
val Threat.threatId: String
    get() = "$id:$malwareName"
