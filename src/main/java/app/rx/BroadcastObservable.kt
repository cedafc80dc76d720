package app.rx

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable

/**
 * An Observable that allows us to observe broadcasts from the context passed in
 *
 */
public class BroadcastObservable(private val context: Context) {

	/**
	 * Observe broadcasts based on an IntentFilter passed in
	 *
	 * @return Observable<Intent> of broadcasts matching the IntentFilter that is passed in
	 */
	@SuppressLint("UnspecifiedRegisterReceiverFlag")
	public fun observe(intentFilter: IntentFilter): Observable<Intent> {
		// Each subscriber registers its own receiver. Nothing is registered until subscription.
		return Observable.create<Intent> { e: ObservableEmitter<Intent> ->
			registerReceiver(this, intentFilter, e)
		}
	}

	/**
	 * Observe broadcasts for the action passed in
	 *
	 * @return Observable<Intent> of broadcasts matching the IntentFilter that is built from the action passed in
	 */
	public fun observe(action: String): Observable<Intent> = observe(IntentFilter(action))

	/**
	 * Observe broadcasts for the actions passed in
	 *
	 * @return Observable<Intent> of broadcasts matching the IntentFilter that is built from the actions passed in
	 */
	public fun observe(vararg actions: String): Observable<Intent> =
		observe(IntentFilter().apply {
			// An empty actions list yields a filter with no actions, and such a filter matches no
			// broadcast.
			actions.forEach {
				addAction(it)
			}
		})

	/**
	 * Runs from the disposable set in registerReceiver, so disposing the subscription unregisters
	 * the receiver.
	 */
	private fun unregisterReceiver(observable: BroadcastObservable, receiver: BroadcastReceiver) {
		observable.context.unregisterReceiver(receiver)
	}

	private fun registerReceiver(
		observable: BroadcastObservable,
		intentFilter: IntentFilter,
		e: ObservableEmitter<Intent>
	) {
		val receiver = BroadcastReceiverAdapter(e)

		// From API 33, RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps from reaching
		// this receiver.
		if (Build.VERSION.SDK_INT >= 33) {
			observable.context.registerReceiver(
				receiver,
				intentFilter,
				Context.RECEIVER_NOT_EXPORTED
			)
		} else {
			observable.context.registerReceiver(receiver, intentFilter)
		}
		// unregister the receiver once the subscription is disposed
		e.setDisposable(
			Disposable.fromRunnable { unregisterReceiver(observable, receiver) }
		)
	}
}
