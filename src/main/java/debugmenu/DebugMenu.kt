package debugmenu

import android.content.DialogInterface
import javax.inject.Provider

/**
 * The debug menu as AvActivity holds it: the provider of the menu's click listener
 * (app.debug.DebugMenuClickListener), injected by AvActivityInjector.injectDebugMenu and created
 * only when the menu is opened.
 */
typealias DebugMenu = Provider<DialogInterface.OnClickListener>
