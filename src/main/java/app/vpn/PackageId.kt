package app.vpn

/**
 * The packages a user status can hold, as the client models name them.
 */
enum class PackageId {
    ELITE,
    ELITE_GRACE_PERIOD,
    DEDICATED,
    TURBO,
    TRIAL,
    ADS,
    VIRTUAL_LOCATION,
    FIVE_EXTRA_DEVICES,
    BUSINESS,
    REFERRAL,
    REFEREE,
    FAMILY_MEMBER,
    FAMILY_MANAGER,
    PURCHASE_SOCIAL,
    ANTIVIRUS,
    ANTIVIRUS_FREE,
    UNSUPPORTED
}
