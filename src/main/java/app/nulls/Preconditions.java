package app.nulls;

import androidx.annotation.NonNull;

/**
 * Null checks and null-safe helpers.
 */
public abstract class Preconditions {

  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null.
   *
   * @param reference an object reference
   * @return the non-null reference that was validated
   * @throws NullPointerException if {@code reference} is null
   */
  @NonNull
  public static <T> T requireNonNull(T reference) {
    // Passes a null message, so the exception carries no detail text.
    return requireNonNull(reference, null);
  }

  @NonNull
  public static <T> T requireNonNull(T reference, String message) {
    if (reference == null)
      throw new NullPointerException(message);
    return reference;
  }

  /**
   * The same check as requireNonNull but returns nothing.
   */
  public static void checkNotNull(Object reference) {
    checkNotNull(reference, null);
  }

  public static void checkNotNull(Object reference, String message) {
    if (reference == null)
      throw new NullPointerException(message);
  }

  /**
   * Performs no check; a null argument comes back as null.
   */
  public static <T> T castToNonNull(T possiblyNull) {
    return possiblyNull;
  }

  public static boolean equals(Object o1, Object o2) {
    // Two nulls are equal; a null and a non-null never are.
    return o1 == o2 || (o1 != null && o1.equals(o2));
  }

  public static int hashCode(Object o) {
    // Null hashes to 0, consistent with equals treating two nulls as equal.
    return o != null ? o.hashCode() : 0;
  }
}
