/*
 * Maps the protobuf purchase status onto the app's own PurchaseStatus enum by name, falling back
 * to ERROR for any value it doesn't list.
 */
package app.model

import proto.api.response.PurchaseOuterClass.Purchase.PurchaseStatus

class PurchaseStatusMapper {

    /**
     * Inside this when, the bare name PurchaseStatus means the imported proto enum, so the app
     * enum has to be written out in full as app.model.PurchaseStatus. The function is a member
     * extension, so call it inside with(mapper) { status.toModel() }.
     */
    fun PurchaseStatus.toModel() = when (this) {
        PurchaseStatus.SUCCESS -> app.model.PurchaseStatus.SUCCESS
        PurchaseStatus.DECLINE -> app.model.PurchaseStatus.DECLINE
        PurchaseStatus.DECLINE_SECOND_OPTIN -> app.model.PurchaseStatus.DECLINE_SECOND_OPTIN
        PurchaseStatus.ADDRESS_REQUESTED -> app.model.PurchaseStatus.ADDRESS_REQUESTED
        PurchaseStatus.NO_PLAN -> app.model.PurchaseStatus.NO_PLAN
        PurchaseStatus.PLAN_NOT_FOUND -> app.model.PurchaseStatus.PLAN_NOT_FOUND
        PurchaseStatus.NO_CC_DATA -> app.model.PurchaseStatus.NO_CC_DATA
        PurchaseStatus.BAD_EMAIL -> app.model.PurchaseStatus.BAD_EMAIL
        PurchaseStatus.BAD_CC_NUM -> app.model.PurchaseStatus.BAD_CC_NUM
        PurchaseStatus.BAD_CC_CVN -> app.model.PurchaseStatus.BAD_CC_CVN
        PurchaseStatus.BAD_CC_HOLDER_NAME -> app.model.PurchaseStatus.BAD_CC_HOLDER_NAME
        PurchaseStatus.BAD_CC_EXP_YEAR -> app.model.PurchaseStatus.BAD_CC_EXP_YEAR
        PurchaseStatus.BAD_CC_EXP_MONTH -> app.model.PurchaseStatus.BAD_CC_EXP_MONTH
        PurchaseStatus.RESTRICTED_COUNTRY -> app.model.PurchaseStatus.RESTRICTED_COUNTRY
        // ERROR maps explicitly, and the else below sends every proto constant not named above to
        // ERROR as well, so new or unknown statuses never throw.
        PurchaseStatus.ERROR -> app.model.PurchaseStatus.ERROR
        else -> app.model.PurchaseStatus.ERROR
    }

}
