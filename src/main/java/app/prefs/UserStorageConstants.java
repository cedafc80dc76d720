/*
 * String constants for user storage keys and their prefix. They repeat the values declared on
 * UserStorage, whose Companion field points to INSTANCE.
 */
package app.prefs;

import org.jetbrains.annotations.NotNull;

public final class UserStorageConstants {
  @NotNull
  public static final String DEFAULT_PREFIX = "com.anchorfree.userpreferences.UserStorage.";
  @NotNull
  public static final String KEY_USER_STATUS = "user_status";
  @NotNull
  public static final String KEY_PENDING_USER_UPDATE = "pending_user_update";
  @NotNull
  public static final String KEY_APP_PREVIOUS_VERSION = "com.anchorfree.userpreferences.APP_VERSION";
  public static final UserStorageConstants INSTANCE = new UserStorageConstants();
}
