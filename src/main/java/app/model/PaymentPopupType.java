package app.model;

import org.jetbrains.annotations.NotNull;

/**
 * POPUP is ordinal 0, listed as 1 in PaymentPopupTypeMap.
 */
public enum PaymentPopupType {
   POPUP,
   PAGE;

   @NotNull
   public static final PaymentPopupMapper Companion = new PaymentPopupMapper();

   /** Maps the wire value through the Companion mapper, as the converters call it. */
   public static PaymentPopupType toModel(proto.api.response.ConfigOuterClass.Config.PaymentPopup.Type id) { return Companion.toModel(id); }
}
