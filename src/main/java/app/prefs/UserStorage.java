package app.prefs;

import com.anchorfree.kraken.client.User;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface UserStorage {
  /**
   * Same literals as UserStorageConstants; keep both in step, or code reading different constants
   * uses different keys.
   */
  @NotNull
  String DEFAULT_PREFIX = "com.anchorfree.userpreferences.UserStorage.";
  @NotNull
  String KEY_APP_PREVIOUS_VERSION = "com.anchorfree.userpreferences.APP_VERSION";
  @NotNull
  String KEY_PENDING_USER_UPDATE = "pending_user_update";
  @NotNull
  String KEY_USER_STATUS = "user_status";
  @NotNull
  UserStorageConstants Companion = UserStorageConstants.INSTANCE;

  /**
   * Never returns null, so implementations need some User even before one is stored.
   */
  @NotNull
  User getUser();

  void setUser(@NotNull User user);

  @NotNull
  Observable<User> getUserStatusObservable();

  @NotNull
  String getAppPreviousVersion();

  /** Notes that the stored user came from the backend, not from the defaults. */
  void markUserFetched();

  /** Forgets the stored user: the default (anonymous) user takes its place. */
  void resetUser();

  /**
   * True while the stored user is still the default one, not yet fetched (see markUserFetched):
   * until then the user's refresh keeps checking on its timer.
   */
  boolean defaultUserStream();
}
