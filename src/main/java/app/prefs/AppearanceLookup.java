/*
 * Maps a numeric id to its AppAppearance by a linear scan in declaration order.
 */
package app.prefs;

import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class AppearanceLookup {
  @NotNull
  public final AppAppearance byId(int id) {
    for (AppAppearance it : AppAppearance.values()) {
      if (it.getId() == id) {
        return it;
      }
    }

    // An id matching no constant, for example 0, throws here. byId(2), by contrast, returns DARK.
    throw new NoSuchElementException("Array contains no element matching the predicate.");
  }
}
