/*
 * Builds a table indexed by the ordinal of the wire credit card form type, giving LONG_FORM 1,
 * SHORT_FORM 2 and SHORT_FORM_WITH_ZIP 3, so switches branch on fixed case numbers.
 */
package app.model;

import proto.api.response.ConfigOuterClass;

// Ordinal lookup table for switches over ConfigOuterClass.Config.CreditCardConfig.FormType
public abstract class FormTypeMap {
   public static final int[] $SwitchMap$proto$api$response$ConfigOuterClass$Config$CreditCardConfig$FormType;

   static {
      int[] map = new int[ConfigOuterClass.Config.CreditCardConfig.FormType.values().length];
      // A constant missing from the loaded enum throws NoSuchFieldError, which is ignored, leaving
      // that slot 0 like any unlisted constant.
      try {
         map[ConfigOuterClass.Config.CreditCardConfig.FormType.LONG_FORM.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[ConfigOuterClass.Config.CreditCardConfig.FormType.SHORT_FORM.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[ConfigOuterClass.Config.CreditCardConfig.FormType.SHORT_FORM_WITH_ZIP.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$proto$api$response$ConfigOuterClass$Config$CreditCardConfig$FormType = map;
   }
}
