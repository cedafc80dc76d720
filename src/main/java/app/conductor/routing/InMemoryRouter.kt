/*
 * A Conductor router with no activity and no views that only records transactions in a list:
 * pushController appends, setBackstack replaces the whole list, and getBackstack hands out that
 * same list. Activity access and activity results throw UnsupportedOperationException, so it can
 * serve only code that reads or edits a backstack.
 */
package app.conductor.routing

import android.app.Activity
import android.content.Intent
import com.bluelinelabs.conductor.DetachedRouter
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.RouterTransaction
import timber.log.Timber

class InMemoryRouter : DetachedRouter() {

    private val transactions = arrayListOf<RouterTransaction>()

    override fun getActivity(): Activity {
        throw UnsupportedOperationException("not supported")
    }

    /**
     * Returns the live list, not a copy, so a caller that mutates it changes this router's state
     * directly.
     */
    override fun getBackstack(): MutableList<RouterTransaction> {
        return transactions
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        throw UnsupportedOperationException("not supported")
    }

    override fun pushController(transaction: RouterTransaction) {
        Timber.d("push controller $transaction")
        transactions.add(transaction)
    }

    /**
     * The change handler is ignored and no transition runs; the list is cleared and refilled in
     * the given order.
     */
    override fun setBackstack(newBackstack: List<RouterTransaction>, changeHandler: ControllerChangeHandler?) {
        Timber.d("setBackstack newBackstack  $newBackstack")
        transactions.clear()
        transactions.addAll(newBackstack)
    }
}
