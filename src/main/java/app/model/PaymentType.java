package app.model;

import org.jetbrains.annotations.NotNull;

/**
 * ONE_TIME is ordinal 0, matching value 1 in ProductPaymentTypeMap.
 */
public enum PaymentType {
   ONE_TIME,
   SUBSCRIPTION;

   @NotNull
   public static final PaymentTypeMapper Companion = new PaymentTypeMapper();

   /** Maps the wire value through the Companion mapper, as the converters call it. */
   public static PaymentType toModel(proto.api.response.ConfigOuterClass.Config.Product.PaymentType id) { return Companion.toModel(id); }
}
