package app.conductor.routing

import android.app.Activity
import android.content.Intent
import com.bluelinelabs.conductor.a_2
import com.bluelinelabs.conductor.p_2
import com.bluelinelabs.conductor.x_2
import timber.log.Timber

/**
 * Keeps the backstack only as a list: no activity, views or change animations.
 */
class InMemoryRouter : a_2() {

    private val transactions = arrayListOf<x_2>()

    override fun getActivity(): Activity {
        throw UnsupportedOperationException("not supported")
    }

    /**
     * Returns the live list, so callers' changes alter this router's state directly.
     */
    override fun getBackstack(): MutableList<x_2> {
        return transactions
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        throw UnsupportedOperationException("not supported")
    }

    /**
     * Only appends the transaction.
     */
    override fun pushController(transaction: x_2) {
        Timber.d("push controller $transaction")
        transactions.add(transaction)
    }

    /**
     * The change handler is ignored; the old contents are replaced wholesale.
     */
    override fun setBackstack(newBackstack: List<x_2>, changeHandler: p_2?) {
        Timber.d("setBackstack newBackstack  $newBackstack")
        transactions.clear()
        transactions.addAll(newBackstack)
    }
}
