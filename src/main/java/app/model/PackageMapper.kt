/*
 * Translates protobuf package ids into the app's PackageType enum through a member extension,
 * which callers reach only with a PackageMapper as receiver.
 */
package app.model

import proto.api.PackageOuterClass.Package

class PackageMapper {

    /**
     * The when has no else branch, so each listed proto id needs its own arm here.
     */
    fun Package.Id.toModel() =
        when (this) {
            // The proto name TRIALWARE becomes the constant TRIAL_WARE.
            Package.Id.TRIALWARE -> PackageType.TRIAL_WARE
            Package.Id.TRIAL -> PackageType.TRIAL
            Package.Id.TURBO -> PackageType.TURBO
            Package.Id.ELITE -> PackageType.ELITE
            Package.Id.DEDICATED -> PackageType.DEDICATED
            Package.Id.ADS -> PackageType.ADS
            Package.Id.FIVE_EXTRA_DEVICES -> PackageType.FIVE_EXTRA_DEVICES
            Package.Id.REFEREE -> PackageType.REFEREE
            // REFERRER maps to REFERRAL, a constant with a different name.
            Package.Id.REFERRER -> PackageType.REFERRAL
            // Both business roles collapse into one BUSINESS type, so the mapping can't be
            // reversed for them, while the family roles stay separate.
            Package.Id.BUSINESS_MANAGER,
            Package.Id.BUSINESS_MEMBER -> PackageType.BUSINESS
            Package.Id.FAMILY_MANAGER -> PackageType.FAMILY_MANAGER
            Package.Id.FAMILY_MEMBER -> PackageType.FAMILY_MEMBER
            Package.Id.VIRTUAL_LOCATION -> PackageType.VIRTUAL_LOCATION
            Package.Id.PURCHASE_SOCIAL -> PackageType.PURCHASE_SOCIAL
            Package.Id.ANTIVIRUS -> PackageType.ANTIVIRUS
            Package.Id.ANTIVIRUS_FREE -> PackageType.ANTIVIRUS_FREE
        }

}
