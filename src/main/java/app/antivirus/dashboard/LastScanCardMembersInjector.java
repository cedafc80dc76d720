package app.antivirus.dashboard;

import dagger.android.AndroidInjector;

/**
 * The injector of a LastScanCardViewController, as its factory returns it.
 */
public interface LastScanCardMembersInjector extends AndroidInjector {
}
