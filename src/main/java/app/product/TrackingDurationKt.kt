/*
 * Formats a product's billing duration as a short tracking label, in years for yearly products or
 * as a count plus a unit initial otherwise.
 */
package app.product

import com.anchorfree.architecture.data.Product
import java.util.Locale

fun Product.getTrackingDurationString(): String {
    return if (isYearly()) {
        val monthsNum = if (durationUnit == BillingPeriod.YEAR) {
            val yearsNum = durationUnitsNum
            yearsNum
        } else {
            // A duration counted in months is turned into years, e.g. 24 gives "2 y".
            durationUnitsNum / 12
        }
        "%d y".format(monthsNum)
    } else {
        // With a unit named MONTH and a count of 3 this gives "3 m"; a null unit gives an empty
        // label.
        val unitsNum = durationUnit?.name?.lowercase(Locale.US)?.substring(0, 1)
        if (unitsNum != null) durationUnitsNum.toString() + " " + unitsNum else ""
    }
}
