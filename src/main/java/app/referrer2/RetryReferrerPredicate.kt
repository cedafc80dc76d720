/*
 * Retries only MustRetryException, and only while RxJava's retry count, which starts at 1, is at
 * most 3. That allows four attempts in all.
 */
package app.referrer2

import com.anchorfree.installreferrerrepository.InstallReferrerClientRepository
import io.reactivex.rxjava3.functions.BiPredicate

object RetryReferrerPredicate : BiPredicate<Int, Throwable> {
    override fun test(t1: Int, t2: Throwable): Boolean {
        return t1 <= 3 && t2 is InstallReferrerClientRepository.MustRetryException
    }
}
