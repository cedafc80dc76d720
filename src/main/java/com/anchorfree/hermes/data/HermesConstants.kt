/*
 * Gathers string keys and fixed values for this package, such as the id key that HermesLabel
 * passes to @SerializedName. Most keys are lower snake_case. Payment methods, product types,
 * protocol names and duration units are upper case. Because each is a const val, it can be used as
 * an annotation argument. The nested Sections object keeps section names apart from the top-level
 * keys. As a result, Sections.ELITE and ELITE are separate constants that hold the same text.
 */
package com.anchorfree.hermes.data

object HermesConstants {

    /**
     * Each duration key has a companion key ending in _unit.
     */
    const val DURATION: String = "duration"
    const val DURATION_UNIT: String = "duration_unit"
    const val TRIAL_DURATION: String = "trial_duration"
    const val TRIAL_DURATION_UNIT: String = "trial_duration_unit"
    const val INTRO_DURATION: String = "intro_duration"
    const val INTRO_DURATION_UNIT: String = "intro_duration_unit"
    const val PAYMENT_METHOD: String = "payment_method"

    /**
     * The upper-case text of each value repeats the constant name after the PAYMENT_METHOD_
     * prefix.
     */
    const val PAYMENT_METHOD_GOOGLE_PLAY: String = "GOOGLE_PLAY"
    const val PAYMENT_METHOD_PAYPAL: String = "PAYPAL"
    const val PAYMENT_METHOD_APPLE_STORE: String = "APPLE_STORE"
    const val PAYMENT_METHOD_AMAZON: String = "AMAZON"
    const val PAYMENT_METHOD_CREDIT_CARD: String = "CREDIT_CARD"

    const val TYPE: String = "type"
    /**
     * These upper-case values pair with the lower-case TYPE key above.
     */
    const val TYPE_ONE_TIME: String = "ONE_TIME"
    const val TYPE_SUBSCRIPTION: String = "SUBSCRIPTION"

    const val PRICE: String = "price"
    const val INTRO_PRICE: String = "intro_price"
    const val CURRENCY: String = "currency"

    const val ID: String = "id"
    const val ORDER: String = "order"

    const val NAME: String = "name"

    const val REQUEST_INTERVAL: String = "request_interval"

    const val TICKET_NUMBERS: String = "ticket_numbers"

    const val DIRECT: String = "direct"
    const val EMBEDDED: String = "embedded"
    const val ELITE: String = "elite"
    const val FREE: String = "free"

    const val CREDIT_CARD_FORM_TYPE = "credit_card_form_type"

    const val PRODUCT_LIST = "product_list"
    const val LOCATION_LIST = "location_list"
    const val PROTOCOL_LIST = "protocol_list"
    const val PORT = "port"
    const val AVAILABLE_VERSION = "available_version"
    const val REQUIRED_VERSION = "required_version"
    const val VALUE = "value"

    const val META = "meta"
    const val PAYLOAD = "payload"

    const val METADATA_MAP = "metadata_map"
    const val SECTIONS_MAP = "sections_map"

    /**
     * Unlike the snake_case keys around it, this text is camelCase storeOffers, so the constant
     * name does not predict it.
     */
    const val AVAILABLE_STORE_OFFERS = "storeOffers"

    const val LAT = "lat"
    const val LON = "lon"

    const val GROUP_ID = "group_id"

    const val CONFIG_TRACKING_SOURCE = "source"

    const val MAVAPI_PRODUCT_CODE = "mavapi_product_code"

    const val SHARED_SECRET = "shared_secret"

    const val SKU = "sku"

    const val MAP = "map"

    const val SECTION_LIST = "section_list"

    const val TEST_ID = "test_id"


    /*************** Protocol ***************/

    const val HYDRA: String = "HYDRA"
    const val WIREGUARD_PROTOCOL_NAME: String = "WIREGUARD"
    /**
     * Holds the same text as HYDRA, so either constant matches the same string.
     */
    const val HYDRA_PROTOCOL_NAME: String = "HYDRA"


    /*************** Sections ***************/

    object Sections {
        const val VERSION_UPDATE = "version_update"
        const val VIRTUAL_LOCATIONS = "virtual_locations"
        const val VPN_PROTOCOLS = "vpn_protocols"
        const val SURVEY = "survey"
        const val PROMOTIONS = "promotions"
        const val REACHABILITY = "reachability"
        const val PRODUCTS = "products"
        const val EXPERIMENTS = "experiments"
        const val FEATURE_TOGGLE = "feature_toggle"
        const val PARTNER_API = "partner_api"
        const val PARTNER_CONFIG = "partner_config"
        const val PRIVACY_POLICY_UPDATE = "privacy_policy_update"
        const val SERVICE_DISCOVERY = "service_discovery"
        const val ADS = "ads"
        const val WIREGUARD_CONFIG = "wireguard_config"
        const val WIREGUARD_SERVERS = "wireguard_servers"
        const val PAYMENT_OPTIONS = "payment_options"
        /**
         * Same text as the top-level ELITE, but a separate constant reached as Sections.ELITE.
         */
        const val ELITE = "elite"
        /**
         * The only hyphenated section name, and its text, timewall-info, differs from the constant
         * name.
         */
        const val TIMEWALL = "timewall-info"
        const val SAFE_BROWSING_LABELS = "safe_browsing_labels"
        const val GPR = "gpr"
        const val SERVER_TUNNEL_STATUS = "server_tunnel_status"
    }


    /********************* Meta **********************/

    const val PRIVACY_POLICY_UPDATE_SHOW_FROM = "enable_popup_timestamp"
    /**
     * Like enable_popup_timestamp above, this value's text does not repeat its constant name.
     */
    const val PRIVACY_POLICY_UPDATE_SHOW_UNTIL = "policy_effective_timestamp"

    /************** Duration Unit Values **************/

    const val DURATION_UNIT_DAY: String = "DAY"
    /**
     * Together with DURATION_UNIT_DAY above, these are five upper-case duration unit values.
     */
    const val DURATION_UNIT_MONTH: String = "MONTH"
    const val DURATION_UNIT_YEAR: String = "YEAR"
    const val DURATION_UNIT_LIFETIME: String = "LIFETIME"
    const val DURATION_UNIT_WEEK: String = "WEEK"

    const val DOMAINS: String = "domains"

    const val TIMESTAMP: String = "timestamp"

    const val EXPERIMENT: String = "experiment"

    const val EXPERIMENTS_MAP: String = "experiments_map"

    const val AD_PLACEMENTS: String = "ad_placements"

    const val AD_INTERVAL: String = "ad_interval"

    const val SUPPORTED_PAYMENT_METHODS = "supported_payment_methods"

    const val PATTERNS = "patterns"

    const val ENDPOINTS: String = "endpoints"

    const val SSL: String = "ssl"

    const val CAPTIVE_URLS: String = "captive_urls"
    /**
     * The text keeps its mixed case, SNIs, unlike the snake_case keys nearby.
     */
    const val SNIS: String = "SNIs"
    const val CERT_URLS: String = "cert_urls"
    const val ROUTES: String = "routes"
    const val IPSEC_SERVERS: String = "ipsec_servers"
    const val SECTIONS: String = "sections"
    const val TEMPLATE: String = "template"

    const val ENCRYPTION_METHOD: String = "encryption_method"

    const val URL: String = "url"

    /**
     * Also camelCase, isUiTest, rather than snake_case.
     */
    const val UI_TEST_META_MARKER = "isUiTest"
}
