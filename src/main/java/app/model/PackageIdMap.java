/*
 * Builds a lookup table indexed by the ordinal of the wire package id enum. It gives each of its
 * 17 listed constants a case number from 1 (ADS) to 17 (ANTIVIRUS_FREE), in the order written, so
 * switches can branch on small fixed numbers rather than on ordinals. The table is filled once,
 * when the class initializes.
 */
package app.model;

import proto.api.PackageOuterClass;

// Ordinal lookup table for switches over PackageOuterClass.Package.Id
public abstract class PackageIdMap {
   public static final int[] $SwitchMap$proto$api$PackageOuterClass$Package$Id;

   static {
      // Sized to every constant the enum has at runtime, so any constant not listed below keeps 0,
      // a value no case uses.
      int[] map = new int[PackageOuterClass.Package.Id.values().length];
      // Each store is guarded on its own, so a constant missing from the runtime enum raises
      // NoSuchFieldError, which is swallowed while the rest of the table stays intact.
      try {
         map[PackageOuterClass.Package.Id.ADS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[PackageOuterClass.Package.Id.BUSINESS_MANAGER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[PackageOuterClass.Package.Id.BUSINESS_MEMBER.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[PackageOuterClass.Package.Id.DEDICATED.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[PackageOuterClass.Package.Id.ELITE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         map[PackageOuterClass.Package.Id.FIVE_EXTRA_DEVICES.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         map[PackageOuterClass.Package.Id.TRIAL.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         map[PackageOuterClass.Package.Id.TRIALWARE.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         map[PackageOuterClass.Package.Id.TURBO.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         map[PackageOuterClass.Package.Id.VIRTUAL_LOCATION.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         map[PackageOuterClass.Package.Id.REFEREE.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         map[PackageOuterClass.Package.Id.REFERRER.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         map[PackageOuterClass.Package.Id.FAMILY_MANAGER.ordinal()] = 13;
      } catch (NoSuchFieldError e) {}
      try {
         map[PackageOuterClass.Package.Id.FAMILY_MEMBER.ordinal()] = 14;
      } catch (NoSuchFieldError e) {}
      try {
         map[PackageOuterClass.Package.Id.PURCHASE_SOCIAL.ordinal()] = 15;
      } catch (NoSuchFieldError e) {}
      try {
         map[PackageOuterClass.Package.Id.ANTIVIRUS.ordinal()] = 16;
      } catch (NoSuchFieldError e) {}
      try {
         map[PackageOuterClass.Package.Id.ANTIVIRUS_FREE.ordinal()] = 17;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$proto$api$PackageOuterClass$Package$Id = map;
   }
}
