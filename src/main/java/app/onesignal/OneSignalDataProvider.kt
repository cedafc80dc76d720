package app.onesignal

/**
 * The push service's ids that attribution passes on: its data ("onesignalCustomerId" among them)
 * and the external id. The app carries no push SDK, so [EMPTY] (no data, empty id) is what it has.
 */
interface OneSignalDataProvider {
    suspend fun getOneSignalData(): Map<String, Any?>

    fun getOneSignalExternalId(): String

    companion object {
        val EMPTY: OneSignalDataProvider = object : OneSignalDataProvider {
            override suspend fun getOneSignalData(): Map<String, Any?> = emptyMap()

            override fun getOneSignalExternalId(): String = ""
        }
    }
}
