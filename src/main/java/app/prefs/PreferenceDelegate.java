/*
 * Read and write accessor for one stored value, shaped like a Kotlin property delegate.
 */
package app.prefs;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public interface PreferenceDelegate<T> {
  T getValue(Object thisRef, @NotNull KProperty<?> property);

  void setValue(Object thisRef, @NotNull KProperty<?> property, T value);
}
