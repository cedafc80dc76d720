/*
 * Lets through only changes to the grace period key; this literal must match GracePeriodStore's
 * KEY_GRACE_PERIOD.
 */
package graceperiod

import io.reactivex.rxjava3.functions.Predicate

object GracePeriodKeyPredicate : Predicate<String> {
    override fun test(key: String): Boolean {
        return "com.anchorfree.eliteauth.grace.GracePeriod.grace_period" == key
    }
}
