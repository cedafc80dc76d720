/*
 * Maps the config's protobuf payment popup Type onto the same-named PaymentPopupType constant.
 */
package app.model

import proto.api.response.ConfigOuterClass.Config.PaymentPopup.Type

class PaymentPopupMapper {

    /**
     * Member extension, callable only with a mapper in scope, e.g. with(mapper).
     */
    fun Type.toModel(): PaymentPopupType {
        return when (this) {
            Type.POPUP -> PaymentPopupType.POPUP
            Type.PAGE -> PaymentPopupType.PAGE
        }
    }
}
