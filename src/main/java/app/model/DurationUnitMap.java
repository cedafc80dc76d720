/*
 * Builds a table, indexed by the ordinal of the wire DurationUnit enum, that gives each constant a
 * case number from 1 (DAY) to 5 (LIFETIME), so a switch can branch on small fixed numbers. The
 * table is filled once, when the class initializes.
 */
package app.model;

import proto.api.response.ConfigOuterClass;

// Ordinal lookup table for switches over ConfigOuterClass.Config.Product.DurationUnit
public abstract class DurationUnitMap {
   public static final int[] $SwitchMap$proto$api$response$ConfigOuterClass$Config$Product$DurationUnit;

   static {
      int[] map = new int[ConfigOuterClass.Config.Product.DurationUnit.values().length];
      // Each store has its own try, so a constant missing from the enum loaded at runtime throws
      // NoSuchFieldError, which is swallowed and leaves only that slot at 0.
      try {
         map[ConfigOuterClass.Config.Product.DurationUnit.DAY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[ConfigOuterClass.Config.Product.DurationUnit.WEEK.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[ConfigOuterClass.Config.Product.DurationUnit.MONTH.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[ConfigOuterClass.Config.Product.DurationUnit.YEAR.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[ConfigOuterClass.Config.Product.DurationUnit.LIFETIME.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$proto$api$response$ConfigOuterClass$Config$Product$DurationUnit = map;
   }
}
