package app.config2

/**
 * The addresses of the outside services the app calls for its config, the user's location and its
 * backend API.
 * Each is a setting (a system property of the host the app runs in), so that runs and tests point
 * it at a service on this machine; unset, it names this machine at a fixed port, where the start
 * command runs the local stand-ins.
 */
object ServiceAddresses {
    const val CONFIG_SERVICE_PROPERTY = "app.config.url"
    const val IP_LOCATION_PROPERTY = "app.iplocation.url"
    const val API_PROPERTY = "app.api.url"
    const val DEFAULT_CONFIG_SERVICE = "http://127.0.0.1:18091/"
    const val DEFAULT_IP_LOCATION = "http://127.0.0.1:18092/"

    /** Base address of the config service, ending in '/'. */
    fun configServiceUrl(): String = System.getProperty(CONFIG_SERVICE_PROPERTY) ?: DEFAULT_CONFIG_SERVICE

    /** Base address of the IP-location service, ending in '/'. */
    fun ipLocationUrl(): String = System.getProperty(IP_LOCATION_PROPERTY) ?: DEFAULT_IP_LOCATION

    /** The backend's address (scheme, host and port), or null: then the config's domains are used. */
    fun apiUrl(): String? = System.getProperty(API_PROPERTY)
}
