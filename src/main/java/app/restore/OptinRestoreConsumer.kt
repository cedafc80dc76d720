package app.restore

import timber.log.Timber as Logger
import com.anchorfree.kraken.client.User
import io.reactivex.rxjava3.functions.Consumer

/**
 * After purchases were restored, sets the opt-in values in the DB if the user is elite.
 * A free user only gets logged.
 */
internal class OptinRestoreConsumer(
    val purchaseRestorer: BillingPurchaseRestorer
) : Consumer<User> {
    override fun accept(it: User) {
        Logger.d("User after restore purchase = $it")
        // Only elite users get both opt-in flags set to true, stamped with the clock's current
        // time. For free users nothing is written.
        if (it.isElite()) {
            purchaseRestorer.run {
                appInfoRepository.setOptinValuesInTransaction(
                    true,
                    true,
                    time.currentTimeMillis()
                )
            }
        } else {
            Logger.d("do not set setOptinValuesInTransaction because user is free")
        }
    }
}
