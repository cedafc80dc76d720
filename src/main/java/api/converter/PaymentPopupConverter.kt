/*
 * Copies a payment popup's URL, width, height and corner radius into the app model field by field.
 * Its protobuf type is mapped through PaymentPopupType.toModel.
 */
package api.converter

import app.model.ConfigPaymentPopup
import app.model.PaymentPopupType
import proto.api.response.ConfigOuterClass

internal class PaymentPopupConverter {

    fun convert(source: ConfigOuterClass.Config.PaymentPopup): ConfigPaymentPopup {
        return ConfigPaymentPopup(
            url = source.url,
            width = source.width,
            height = source.height,
            cornerRadius = source.cornersRadius,
            paymentPopupType = PaymentPopupType.toModel(source.type)
        )
    }
}
