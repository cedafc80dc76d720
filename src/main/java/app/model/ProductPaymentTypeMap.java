/*
 * Builds a table indexed by the ordinal of the wire product payment type, giving ONE_TIME 1 and
 * SUBSCRIPTION 2. It is filled once when the class initializes, and a missing constant only leaves
 * its slot 0.
 */
package app.model;

import proto.api.response.ConfigOuterClass;

// Ordinal lookup table for switches over ConfigOuterClass.Config.Product.PaymentType
public abstract class ProductPaymentTypeMap {
   public static final int[] $SwitchMap$proto$api$response$ConfigOuterClass$Config$Product$PaymentType;

   static {
      int[] map = new int[ConfigOuterClass.Config.Product.PaymentType.values().length];
      try {
         map[ConfigOuterClass.Config.Product.PaymentType.ONE_TIME.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[ConfigOuterClass.Config.Product.PaymentType.SUBSCRIPTION.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$proto$api$response$ConfigOuterClass$Config$Product$PaymentType = map;
   }
}
