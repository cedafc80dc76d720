package app.model;

import org.jetbrains.annotations.NotNull;

/**
 * Ordinals 0 to 3 correspond to ProductTypeMap values 1 to 4.
 */
public enum ProductType {
   ELITE,
   SPEED,
   EXTRA_5_DEVICES,
   TURBO;

   @NotNull
   public static final ProductTypeMapper Companion = new ProductTypeMapper();
}
