package app.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

public class DefaultThreadSchedulers : Schedulers2{

	override fun computation(): Scheduler = Schedulers.computation()
	override fun io(): Scheduler = Schedulers.io()
	override fun single(): Scheduler = Schedulers.single()
	/**
	 * Each call builds a new pool with at most two threads running; further tasks wait in its
	 * queue. Idle threads, core ones too, end after 60 seconds.
	 */
	override fun background(): Scheduler = Schedulers.from(
		ThreadPoolExecutor(
			2,
			2,
			60L,
			TimeUnit.SECONDS,
			LinkedBlockingQueue()
		).apply { allowCoreThreadTimeOut(true) }
	)
	override fun main(): Scheduler = AndroidSchedulers.mainThread()
}
