package app.vpn

/**
 * The packages a user's status can hold (kraken PackageDetail.id).
 */
enum class PackageId {
    ELITE,
    ELITE_GRACE_PERIOD,
    BUSINESS,
    DEDICATED,
    TURBO,
    TRIAL,
    ADS,
    VIRTUAL_LOCATION,
    FIVE_EXTRA_DEVICES,
    REFERRAL,
    REFEREE,
    FAMILY_MEMBER,
    FAMILY_MANAGER,
    PURCHASE_SOCIAL,
    ANTIVIRUS,
    ANTIVIRUS_FREE,
    UNSUPPORTED,
}
