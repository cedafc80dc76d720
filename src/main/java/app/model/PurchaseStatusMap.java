/*
 * Builds a table, indexed by the ordinal of the wire purchase status enum, that gives each of its
 * 15 listed statuses a case number from 1 to 15, so switches can branch on small fixed numbers.
 * Numbers follow the order in which the stores are written, not the order of either enum: ERROR is
 * written last and gets 15, while SUCCESS gets 1 and RESTRICTED_COUNTRY gets 14.
 */
package app.model;

import proto.api.response.PurchaseOuterClass;

// Ordinal lookup table for switches over PurchaseOuterClass.Purchase.PurchaseStatus
public abstract class PurchaseStatusMap {
   /**
    * Public so that switch code can index it with a status ordinal and branch on the number it
    * holds.
    */
   public static final int[] $SwitchMap$proto$api$response$PurchaseOuterClass$Purchase$PurchaseStatus;

   static {
      // Sized from the runtime enum, so a status not stored below stays 0 and matches none of the
      // numbered cases.
      int[] map = new int[PurchaseOuterClass.Purchase.PurchaseStatus.values().length];
      // Each store sits in its own try, so a constant absent from the loaded enum only skips its
      // own slot: NoSuchFieldError is caught and ignored.
      try {
         map[PurchaseOuterClass.Purchase.PurchaseStatus.SUCCESS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[PurchaseOuterClass.Purchase.PurchaseStatus.DECLINE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[PurchaseOuterClass.Purchase.PurchaseStatus.DECLINE_SECOND_OPTIN.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[PurchaseOuterClass.Purchase.PurchaseStatus.ADDRESS_REQUESTED.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[PurchaseOuterClass.Purchase.PurchaseStatus.NO_PLAN.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         map[PurchaseOuterClass.Purchase.PurchaseStatus.PLAN_NOT_FOUND.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         map[PurchaseOuterClass.Purchase.PurchaseStatus.NO_CC_DATA.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         map[PurchaseOuterClass.Purchase.PurchaseStatus.BAD_EMAIL.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         map[PurchaseOuterClass.Purchase.PurchaseStatus.BAD_CC_NUM.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         map[PurchaseOuterClass.Purchase.PurchaseStatus.BAD_CC_CVN.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         map[PurchaseOuterClass.Purchase.PurchaseStatus.BAD_CC_HOLDER_NAME.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         map[PurchaseOuterClass.Purchase.PurchaseStatus.BAD_CC_EXP_YEAR.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         map[PurchaseOuterClass.Purchase.PurchaseStatus.BAD_CC_EXP_MONTH.ordinal()] = 13;
      } catch (NoSuchFieldError e) {}
      try {
         map[PurchaseOuterClass.Purchase.PurchaseStatus.RESTRICTED_COUNTRY.ordinal()] = 14;
      } catch (NoSuchFieldError e) {}
      try {
         map[PurchaseOuterClass.Purchase.PurchaseStatus.ERROR.ordinal()] = 15;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$proto$api$response$PurchaseOuterClass$Purchase$PurchaseStatus = map;
   }
}
