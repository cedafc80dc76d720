/*
 * Static setters that each write one dependency straight into an AvActivity field. They only
 * assign, with no null check and no ordering between them, so each field is set only if its setter
 * is called before the activity reads it.
 */
package app.avui;

import com.anchorfree.ultraav.ui.AvActivity;

import app.deeplink2.DeeplinkHandler;

import deeplink.DeeplinkIntentFactory;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;

public abstract class AvActivityInjector {

	public static void injectDeeplinkHandler(
			AvActivity avActivity,
			DeeplinkHandler deeplinkHandler
	) {
		avActivity.deeplinkHandler = deeplinkHandler;
	}

	public static void injectDebugMenu(
			AvActivity avActivity,
			Provider debugMenu
	) {
		// The field receives the raw Provider itself, not a value taken from it.
		avActivity.debugMenu = debugMenu;
	}

	public static void injectAvDeepLinkProvider(
			AvActivity avActivity,
			DeeplinkIntentFactory avDeepLinkProvider
	) {
		avActivity.avDeepLinkProvider = avDeepLinkProvider;
	}

	public static void injectDispatchingAndroidInjector(
			AvActivity avActivity,
			DispatchingAndroidInjector dispatchingAndroidInjector
	) {
		avActivity.dispatchingAndroidInjector = dispatchingAndroidInjector;
	}
}
