/*
 * Builds a table indexed by the ordinal of the wire payment popup type, giving POPUP 1 and PAGE 2.
 * Any other or missing constant keeps 0, a number no case uses.
 */
package app.model;

import proto.api.response.ConfigOuterClass;

// Ordinal lookup table for switches over ConfigOuterClass.Config.PaymentPopup.Type
public abstract class PaymentPopupTypeMap {
   public static final int[] $SwitchMap$proto$api$response$ConfigOuterClass$Config$PaymentPopup$Type;

   static {
      int[] map = new int[ConfigOuterClass.Config.PaymentPopup.Type.values().length];
      try {
         map[ConfigOuterClass.Config.PaymentPopup.Type.POPUP.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[ConfigOuterClass.Config.PaymentPopup.Type.PAGE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$proto$api$response$ConfigOuterClass$Config$PaymentPopup$Type = map;
   }
}
