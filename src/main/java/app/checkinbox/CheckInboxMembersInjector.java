package app.checkinbox;

import dagger.android.AndroidInjector;

/**
 * The injector of a CheckInboxFragment, as its factory returns it.
 */
public interface CheckInboxMembersInjector extends AndroidInjector {
}
