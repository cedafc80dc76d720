package app.model;

import org.jetbrains.annotations.NotNull;

/**
 * Same order as FormTypeMap: ordinals 0 to 2 versus table values 1 to 3.
 */
public enum CreditCardFormType {
   LONG_FORM,
   SHORT_FORM,
   SHORT_FORM_WITH_ZIP;

   @NotNull
   public static final FormTypeMapper Companion = new FormTypeMapper();

   /** Maps the wire value through the Companion mapper, as the converters call it. */
   public static CreditCardFormType toModel(proto.api.response.ConfigOuterClass.Config.CreditCardConfig.FormType id) { return Companion.toModel(id); }
}
