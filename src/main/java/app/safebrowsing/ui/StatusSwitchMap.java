/*
 * Built once at class load: maps each ResultStatus ordinal to a switch case number, SUCCESS to 1,
 * ERROR to 2 and every other ordinal to 0.
 */
package app.safebrowsing.ui;

import app.status.ResultStatus;

// Lookup table from ResultStatus ordinals to switch case numbers.
public abstract class StatusSwitchMap {
   public static final int[] $SwitchMap$app$status$ResultStatus;

   static {
      int[] mapping = new int[ResultStatus.values().length];
      // A NoSuchFieldError leaves that slot at 0 rather than failing class initialisation.
      try {
         mapping[ResultStatus.SUCCESS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[ResultStatus.ERROR.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$status$ResultStatus = mapping;
   }
}
