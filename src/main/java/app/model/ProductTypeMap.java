/*
 * Builds a table indexed by the ordinal of the wire product type, giving ELITE 1, SPEED 2,
 * EXTRA_5_DEVICES 3 and TURBO 4, so switches branch on fixed numbers even if ordinals shift.
 */
package app.model;

import proto.api.response.ConfigOuterClass;

// Ordinal lookup table for switches over ConfigOuterClass.Config.Product.ProductType
public abstract class ProductTypeMap {
   public static final int[] $SwitchMap$proto$api$response$ConfigOuterClass$Config$Product$ProductType;

   static {
      int[] map = new int[ConfigOuterClass.Config.Product.ProductType.values().length];
      // Each store is guarded alone, so a missing constant's NoSuchFieldError only leaves its own
      // slot 0.
      try {
         map[ConfigOuterClass.Config.Product.ProductType.ELITE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[ConfigOuterClass.Config.Product.ProductType.SPEED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[ConfigOuterClass.Config.Product.ProductType.EXTRA_5_DEVICES.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[ConfigOuterClass.Config.Product.ProductType.TURBO.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$proto$api$response$ConfigOuterClass$Config$Product$ProductType = map;
   }
}
