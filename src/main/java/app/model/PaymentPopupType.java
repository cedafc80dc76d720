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
}
