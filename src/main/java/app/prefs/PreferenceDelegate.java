package app.prefs;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public interface PreferenceDelegate {
  /**
   * thisRef may be null, while property must never be null.
   */
  Object getValue(Object thisRef, @NotNull KProperty property);

  void setValue(Object thisRef, @NotNull KProperty property, Object value);
}
