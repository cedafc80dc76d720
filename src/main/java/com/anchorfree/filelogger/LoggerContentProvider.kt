/*
 * Receives log entries through ContentProvider.call and writes them to an injected Timber tree
 * qualified by UserLogs. Dagger members injection is deferred until the first call, which takes
 * the AndroidInjector from the Application. Every data operation is inert: it returns null, zero
 * or an empty type. call returns Bundle.EMPTY whenever it completes.
 */
package com.anchorfree.filelogger

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

import dagger.internal.Preconditions

import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import timber.log.Timber.Tree

import javax.inject.Provider

class LoggerContentProvider : ContentProvider() {

    /**
     * Filled only by the injection inside call, and resolved through get once for each logged
     * entry.
     */
    @Inject
    @UserLogs
    lateinit var userLogsTree: Provider<Tree>

    override fun onCreate(): Boolean = true

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        // Members are injected lazily on the first call
        if (!::userLogsTree.isInitialized) {
            // Throws NullPointerException if the provider has no context, and ClassCastException
            // if the application context is not an Application.
            val applicationContext: Application = context!!.applicationContext as Application
            if (applicationContext !is HasAndroidInjector) {
                throw RuntimeException(
                    applicationContext.javaClass.canonicalName
                        .toString() + " does not implement " + HasAndroidInjector::class.java.getCanonicalName()
                )
            }
            val application: HasAndroidInjector = applicationContext as HasAndroidInjector
            val androidInjector: AndroidInjector<Any> = application.androidInjector() as AndroidInjector<Any>
            Preconditions.checkNotNull(androidInjector, "%s.androidInjector() returned null", application.javaClass)
            androidInjector.inject(this)
        }
        // Any other method name, or null extras, skips logging but still returns an empty bundle.
        if (method == "log" && extras != null) {
            // getInt yields 0 when priority is absent, and missing strings print literally, so a
            // null tag gives "[null]: message".
            val priority = extras.getInt("priority")
            val message = extras.getString("message")
            val tag = extras.getString("tag")
            val throwable = extras.getString("throwable")
            userLogsTree.get().let {
                // For example, tag Net and message up produce the entry "[Net]: up".
                it.log(priority, "[$tag]: $message")
                // The throwable arrives as text and is logged as a second entry with the same
                // priority and tag.
                if (!throwable.isNullOrEmpty()) {
                    it.log(priority, "[$tag]: $throwable")
                }
            }
        }
        return Bundle.EMPTY
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? =
        null

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0
    override fun getType(uri: Uri) = ""
}
