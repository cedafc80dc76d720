package app.threat

/** Sent by the resolve-threat sheet when its data first arrives: the three results start anew. */
object ScreenStartedEvent : ResolveThreatEvent() {
    override val sourcePlacement: String = ""
    override val sourceAction: String = ""
}
