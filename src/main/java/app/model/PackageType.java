package app.model;

import org.jetbrains.annotations.NotNull;

/**
 * Names differ from the wire ids: TRIAL_WARE versus TRIALWARE, REFERRAL versus REFERRER.
 */
public enum PackageType {
   ADS,
   BUSINESS,
   DEDICATED,
   ELITE,
   ELITE_GRACE_PERIOD,
   FIVE_EXTRA_DEVICES,
   REFEREE,
   REFERRAL,
   TRIAL,
   TRIAL_WARE,
   TURBO,
   VIRTUAL_LOCATION,
   FAMILY_MANAGER,
   FAMILY_MEMBER,
   PURCHASE_SOCIAL,
   ANTIVIRUS,
   ANTIVIRUS_FREE;

   @NotNull
   public static final PackageMapper Companion = new PackageMapper();

   /** Maps the wire value through the Companion mapper, as the converters call it. */
   public static PackageType toModel(proto.api.PackageOuterClass.Package.Id id) { return Companion.toModel(id); }
}
