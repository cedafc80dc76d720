package app.model;

import org.jetbrains.annotations.NotNull;

/**
 * Ordinals 0 to 4 line up with DurationUnitMap values 1 to 5.
 */
public enum DurationUnit {
   DAY,
   WEEK,
   MONTH,
   YEAR,
   LIFETIME;

   @NotNull
   public static final ProductDurationMapper Companion = new ProductDurationMapper();

   /** Maps the wire value through the Companion mapper, as the converters call it. */
   public static DurationUnit toModel(proto.api.response.ConfigOuterClass.Config.Product.DurationUnit id) { return Companion.toModel(id); }
}
