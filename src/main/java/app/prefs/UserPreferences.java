/*
 * Key-based preference store. It offers three access styles: Kotlin property delegates typed per
 * value kind, Observables that emit values or change events per key, and direct get, set and reset
 * by key. JSON values pass through a Moshi JsonAdapter for their type.
 */
package app.prefs;

import com.google.common.base.Optional;
import com.squareup.moshi.JsonAdapter;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface UserPreferences {
  boolean exists(@NotNull String key);

  /**
   * Like the other delegate factories, this binds a delegate to one key and returns defaultValue
   * when the key holds nothing.
   */
  @NotNull
  PreferenceDelegate<Boolean> boolean_(@NotNull String key, boolean defaultValue, boolean flag);

  @NotNull
  PreferenceDelegate<Integer> int_(@NotNull String key, int defaultValue);

  @NotNull
  PreferenceDelegate<Long> long_(@NotNull String key, long defaultValue);

  @NotNull
  PreferenceDelegate<Float> float_(@NotNull String key, float defaultValue);

  @NotNull
  PreferenceDelegate<String> string(@NotNull String key, @NotNull String defaultValue);

  @NotNull
  PreferenceDelegate<Set<String>> stringSet(@NotNull String key, @NotNull Set<String> defaultValue);

  /**
   * This overload takes a default value. The other overload, with only the adapter, has no default
   * to fall back on.
   */
  @NotNull
  <T> PreferenceDelegate<T> json(@NotNull String key, T defaultValue, @NotNull JsonAdapter<T> adapter);

  @NotNull
  <T> PreferenceDelegate<T> json(@NotNull String key, @NotNull JsonAdapter<T> adapter);

  @NotNull
  Observable<Boolean> observeBoolean(@NotNull String key, boolean defaultValue);

  /**
   * Unlike observeBoolean, this takes no default value.
   */
  @NotNull
  Observable<Boolean> observeExistedBoolean(@NotNull String key);

  @NotNull
  Observable<Integer> observeInt(@NotNull String key, int defaultValue);

  @NotNull
  Observable<Long> observeLong(@NotNull String key, long defaultValue);

  @NotNull
  Observable<Float> observeFloat(@NotNull String key, float defaultValue);

  @NotNull
  Observable<String> observeString(@NotNull String key, @NotNull String defaultValue);

  @NotNull
  Observable<Set<String>> observeStringSet(@NotNull String key, @NotNull Set<String> defaultValue);

  /**
   * Emits Unit, which signals only that a change happened. The no-argument overload below emits a
   * String per change.
   */
  @NotNull
  Observable<Unit> observeChanges(@NotNull String key);

  @NotNull
  Observable<String> observeChanges();

  @NotNull
  <T> Observable<T> observeJson(@NotNull String key, @NotNull T defaultValue, @NotNull JsonAdapter<T> adapter);

  /**
   * Without a default, items are wrapped in Optional rather than emitted as T.
   */
  @NotNull
  <T> Observable<Optional<T>> observeJson(@NotNull String key, @NotNull JsonAdapter<T> adapter);

  <T> T getValue(@NotNull String key, T defaultValue);

  /**
   * setValue takes Object for any type. setValues applies a map of key-to-value pairs, and
   * validateType checks a single value.
   */
  void setValue(@NotNull String key, @NotNull Object value);

  void setValues(@NotNull Map<String, ? extends Object> values);

  void reset(@NotNull String key);

  void validateType(@NotNull Object value);
}
