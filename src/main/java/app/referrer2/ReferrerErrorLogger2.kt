package app.referrer2

import ap.e_2
import io.reactivex.rxjava3.functions.Consumer

/**
 * Side effect only: records the throwable and its message, changing nothing.
 */
object ReferrerErrorLogger2 : Consumer<Throwable>{
    override fun accept(it: Throwable) = e_2.w(it, "Failed to track referrer data :: ${it.message}")

}
