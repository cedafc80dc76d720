/*
 * Implements UserPreferences over one SharedPreferences: delegate factories hand out delegates
 * bound to the same prefs, setValue and setValues write through putValue, and each observe method
 * turns preference changes into a typed stream. Every such stream starts with the currently stored
 * value, then re-reads the value through a mapper object for each changed key its filter passes.
 * Change keys come from a listener registered per subscription in subscribeChanges and kept in
 * listeners until that subscription is disposed.
 */
package app.prefs2

import android.content.SharedPreferences
import app.prefs.PreferenceDelegate
import app.prefs.UserPreferences
import app.prefs.validateType as checkType
import app.prefs.observeChanges as keyChanges
import app.rx.Schedulers2
import com.google.common.base.Optional
import com.squareup.moshi.JsonAdapter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import java.util.HashSet
import timber.log.Timber

class SharedPrefsStorage(
    val prefs: SharedPreferences,
    private val schedulers: Schedulers2
) : UserPreferences {
  /**
   * Keeps strong references to the registered listeners, because SharedPreferences holds its
   * listeners only weakly; every access locks on the set itself.
   */
  private val listeners = HashSet<SharedPreferences.OnSharedPreferenceChangeListener>()
  override fun exists(key: String): Boolean {
    return prefs.contains(key)
  }

  override fun observeExistedBoolean(key: String): Observable<Boolean> {
    return observeBoolean(key, false).filter(ExistsPredicate(this, key))
  }

  override fun observeString(
    key: String,
    defaultValue: String
  ): Observable<String> {
    // The fromCallable read runs at subscription and is emitted before any change, so subscribers
    // see the current value first; the other observe methods follow the same shape.
    return observeChanges().filter(KeyEqualsPredicate(key))
        .map(StringPrefLookup(this, defaultValue))
        .startWith(Observable.fromCallable { readString(this, key, defaultValue) })
  }

  override fun observeInt(key: String, defaultValue: Int): Observable<Int> {
    return observeChanges().filter(TagMatchPredicate(key))
        .map(IntPrefMapper(this, defaultValue))
        .startWith(Observable.fromCallable { readInt(this, key, defaultValue) })
  }

  override fun observeChanges(): Observable<String> {
    // Each subscription registers its own listener; share() lets subscribers of one returned
    // Observable reuse a registration, but every call builds a new Observable. Registration and
    // emitted keys both run on the io scheduler.
    return Observable.create<String> { emitter -> subscribeChanges(this, emitter) }
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.io())
        .share()
  }

  override fun observeLong(key: String, defaultValue: Long): Observable<Long> {
    return observeChanges().filter(SuffixMatchPredicate(key))
        .map(LongPrefLookup(this, defaultValue))
        .startWith(Observable.fromCallable { readLong(this, key, defaultValue) })
  }

  override fun observeBoolean(
    key: String,
    defaultValue: Boolean
  ): Observable<Boolean> {
    return observeChanges().filter(KeyMatchPredicate2(key))
        .map(BooleanPrefMapper(this, key, defaultValue))
        .startWith(Observable.fromCallable { readBoolean(this, key, defaultValue) })
  }

  override fun observeStringSet(
    key: String,
    defaultValue: Set<String>
  ): Observable<Set<String>> {
    // getStringSet may return null, so the initial read falls back to defaultValue;
    // StringSetCopier comes after startWith and so applies to the initial value as well as to
    // changes.
    return observeChanges().filter(KeyMatchPredicate(key))
        .map(StringSetPrefLookup(this, defaultValue))
        .startWith(Observable.fromCallable { readStringSet(this, key, defaultValue) ?: defaultValue })
        .map(StringSetCopier)
  }

  override fun float_(
    prefKey: String,
    defaultValue: Float
  ): PreferenceDelegate<Float> {
    return FloatPrefDelegate(prefs, prefKey, defaultValue)
  }

  override fun observeFloat(
    key: String,
    defaultValue: Float
  ): Observable<Float> {
    return observeChanges().filter(NameMatchPredicate(key))
        .map(FloatPrefMapper(this, defaultValue))
        .startWith(Observable.fromCallable { readFloat(this, key, defaultValue) })
  }

  override fun <T> json(
    prefKey: String,
    jsonAdapter: JsonAdapter<T>
  ): PreferenceDelegate<T?> {
    return JsonPreference(prefs, prefKey, jsonAdapter)
  }

  override fun <T : Any> observeJson(
    key: String,
    jsonAdapter: JsonAdapter<T>
  ): Observable<Optional<T>> {
    return observeChanges().filter(ValueMatchPredicate(key))
        .map(JsonPrefMapper(this, jsonAdapter))
        .startWith(Observable.fromCallable { readJson(this, key, jsonAdapter) })
  }

  override fun <T : Any> observeJson(
    key: String,
    defaultValue: T,
    adapter: JsonAdapter<T>
  ): Observable<T> {
    return observeChanges().filter(PathMatchPredicate(key))
        .map(ObjectPrefMapper(this, defaultValue, adapter))
        .startWith(Observable.fromCallable { readJsonOrDefault(this, key, defaultValue, adapter) })
  }

  override fun <T : Any?> json(
    prefKey: String,
    defaultValue: T,
    jsonAdapter: JsonAdapter<T>
  ): PreferenceDelegate<T> {
    // JsonPrefDelegate is typed over Any?, so the adapter and the returned delegate are cast
    // unchecked to and from T.
    return JsonPrefDelegate(prefs, prefKey, defaultValue, jsonAdapter as JsonAdapter<Any?>) as PreferenceDelegate<T>
  }

  override fun long_(
    prefKey: String,
    defaultValue: Long
  ): PreferenceDelegate<Long> {
    return LongPrefDelegate(prefs, prefKey, defaultValue)
  }

  override fun int_(prefKey: String, defaultValue: Int): PreferenceDelegate<Int> {
    return IntPrefDelegate(prefs, prefKey, defaultValue)
  }

  override fun string(
    prefKey: String,
    defaultValue: String
  ): PreferenceDelegate<String> {
    return StringPreference(prefs, prefKey, defaultValue)
  }

  override fun setValues(keyValuePairs: Map<String, Any>) {
    // All pairs go into one editor and one apply, so they are written as a single edit; an empty
    // map applies an edit with no changes.
    val editor = prefs.edit()
    for (entry in keyValuePairs) {
      putValue(editor, entry.key, entry.value)
    }
    editor.apply()
  }

  override fun validateType(value: Any) {
    checkType(value)
  }

  override fun setValue(key: String, value: Any) {
    val editor = prefs.edit()
    putValue(editor, key, value)
    editor.apply()
  }

  override fun <T : Any?> getValue(key: String, defaultValue: T): T {
    var value = defaultValue
    // Reads through getAll rather than a typed getter, so the value keeps the type it was stored
    // with and the cast to T is unchecked. Example: a key written with putInt(5) and read with
    // defaultValue 0L returns a boxed Int 5, and the mismatch surfaces only where the caller uses
    // it as a Long.
    if (prefs.contains(key)) {
      value = (getPrefs(this).all.entries.firstOrNull { it.key == key }!!
          .value) as T
    }
    Timber.d("Load from preferences. " + (key to value))
    return value
  }

  override fun boolean_(
    prefKey: String,
    defaultValue: Boolean,
    useCommit: Boolean
  ): PreferenceDelegate<Boolean> {
    // The argument order differs from this method's parameters: useCommit goes before
    // defaultValue.
    return BooleanPrefDelegate(prefs, prefKey, useCommit, defaultValue)
  }

  override fun stringSet(
    prefKey: String,
    defaultValue: Set<String>
  ): PreferenceDelegate<Set<String>> {
    return StringSetPreference(prefs, prefKey, defaultValue)
  }

  /**
   * Checks the value with validateType, then writes it with the first matching putter in the order
   * Long, Boolean, Int, String, Float. It only queues the change, so the caller must apply the
   * editor. Example: 5 goes to putInt and 5L to putLong; a value of another type that gets past
   * validateType writes nothing.
   */
  fun putValue(editor: SharedPreferences.Editor, key: String, value: Any) {
    Timber.d("Updating preferences. " + (key to value))
    validateType(value)
    if (value is Long) {
      editor.putLong(key, value)
      return
    }
    if (value is Boolean) {
      editor.putBoolean(key, value)
      return
    }
    if (value is Int) {
      editor.putInt(key, value)
      return
    }
    if (value is String) {
      editor.putString(key, value)
      return
    }
    if (value is Float) {
      editor.putFloat(key, value)
    }
  }

  /**
   * Delegates to app.prefs.observeChanges, imported as keyChanges; unlike the no-argument
   * overload, it emits Unit rather than the changed key.
   */
  override fun observeChanges(key: String): Observable<Unit> {
    return keyChanges(key)
  }

  override fun reset(key: String) {
    // apply removes the in-memory entry at once and writes to disk later.
    prefs.edit().remove(key).apply()
  }

  companion object {
    /**
     * Called once per subscription from observeChanges: it registers a PrefKeyEmitter for the
     * emitter, records it in listeners, and arranges removeListener for when the subscription
     * ends.
     */
    fun subscribeChanges(
      storage: SharedPrefsStorage,
      emitter: ObservableEmitter<String>
    ) {
      val listener = PrefKeyEmitter(emitter)
      storage.prefs.registerOnSharedPreferenceChangeListener(listener)
      synchronized(storage.listeners) { storage.listeners.add(listener) }
      // Without this cancellable, the listener would stay registered and held in listeners after
      // dispose.
      emitter.setCancellable { removeListener(storage, listener) }
    }

    fun readBoolean(
      storage: SharedPrefsStorage,
      key: String,
      defaultValue: Boolean
    ): Boolean {
      return storage.prefs.getBoolean(key, defaultValue)
    }

    fun readFloat(storage: SharedPrefsStorage, key: String, defaultValue: Float): Float {
      return storage.prefs.getFloat(key, defaultValue)
    }

    fun readLong(
      storage: SharedPrefsStorage,
      key: String,
      defaultValue: Long
    ): Long {
      return storage.prefs.getLong(key, defaultValue)
    }

    /**
     * Supplies the initial value for observeJson; going through getJson means unparseable stored
     * text is replaced by the default as a side effect.
     */
    fun <T> readJsonOrDefault(
      storage: SharedPrefsStorage,
      key: String,
      defaultValue: T,
      adapter: JsonAdapter<T>
    ): T {
      return getJson(storage.prefs, key, defaultValue, adapter)
    }

    fun readStringSet(
      storage: SharedPrefsStorage,
      key: String,
      defaultValue: Set<String>
    ): Set<String>? {
      return storage.prefs.getStringSet(key, defaultValue)
    }

    fun readString(
      storage: SharedPrefsStorage,
      key: String,
      defaultValue: String
    ): String {
      return getStringNonNull(storage.prefs, key, defaultValue)
    }

    fun <T> readJson(
      storage: SharedPrefsStorage,
      key: String,
      adapter: JsonAdapter<T>
    ): Optional<T> {
      return getJson(storage.prefs, key, adapter)
    }

    fun getPrefs(storage: SharedPrefsStorage): SharedPreferences {
      return storage.prefs
    }

    /**
     * Reverses subscribeChanges by unregistering from prefs, then dropping the strong reference
     * under the same lock.
     */
    fun removeListener(
      storage: SharedPrefsStorage,
      listener: SharedPreferences.OnSharedPreferenceChangeListener
    ) {
      storage.prefs.unregisterOnSharedPreferenceChangeListener(listener)
      synchronized(storage.listeners) { storage.listeners.remove(listener) }
    }

    fun readInt(storage: SharedPrefsStorage, key: String, defaultValue: Int): Int {
      return storage.prefs.getInt(key, defaultValue)
    }
  }
}
