package app.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

public class DefaultThreadSchedulers : Schedulers2{

	override fun computation(): Scheduler = Schedulers.computation()
	override fun io(): Scheduler = Schedulers.io()
	override fun single(): Scheduler = Schedulers.single()
	/**
	 * Each call builds a new pool with no idle core threads and at most two running. Idle threads
	 * end after 60 seconds.
	 */
	override fun background(): Scheduler = Schedulers.from(
		ThreadPoolExecutor(
			0,
			2,
			60L,
			TimeUnit.SECONDS,
			SynchronousQueue()
		)
	)
	override fun main(): Scheduler = AndroidSchedulers.mainThread()
}
