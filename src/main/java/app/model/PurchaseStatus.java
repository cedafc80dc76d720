package app.model;

import org.jetbrains.annotations.NotNull;

/**
 * ERROR sits fifth here, at ordinal 4, but is 15 in PurchaseStatusMap.
 */
public enum PurchaseStatus {
   SUCCESS,
   DECLINE,
   DECLINE_SECOND_OPTIN,
   ADDRESS_REQUESTED,
   ERROR,
   NO_PLAN,
   PLAN_NOT_FOUND,
   NO_CC_DATA,
   BAD_EMAIL,
   BAD_CC_NUM,
   BAD_CC_CVN,
   BAD_CC_HOLDER_NAME,
   BAD_CC_EXP_YEAR,
   BAD_CC_EXP_MONTH,
   RESTRICTED_COUNTRY;

   @NotNull
   public static final PurchaseStatusMapper Companion = new PurchaseStatusMapper();

   /** Maps the wire value through the Companion mapper, as the converters call it. */
   public static PurchaseStatus toModel(proto.api.response.PurchaseOuterClass.Purchase.PurchaseStatus id) { return Companion.toModel(id); }
}
