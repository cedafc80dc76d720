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

   /** Maps the wire value through the Companion mapper, as the converters call it. */
   public static ProductType toModel(proto.api.response.ConfigOuterClass.Config.Product.ProductType id) { return Companion.toModel(id); }
}
