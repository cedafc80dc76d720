/*
 * Converts protobuf credit-card form types into the app's own form-type enum, one constant for one
 * constant.
 */
package app.model

import proto.api.response.ConfigOuterClass.Config.CreditCardConfig.FormType as CreditCardFormType
import app.model.CreditCardFormType as CardFormType

class FormTypeMapper {

    /**
     * This is a member extension, so it can only be called where a FormTypeMapper is the receiver,
     * for example inside with(mapper) { type.toModel() }.
     */
    fun CreditCardFormType.toModel() =
        when (this) {
            CreditCardFormType.LONG_FORM -> CardFormType.LONG_FORM
            CreditCardFormType.SHORT_FORM -> CardFormType.SHORT_FORM
            CreditCardFormType.SHORT_FORM_WITH_ZIP -> CardFormType.SHORT_FORM_WITH_ZIP
        }

}
