/*
 * Dagger bindings for the profile screen: the list adapter built on the menu factory, the
 * controller's relay exposed as the screen's event emitter, and its screen name.
 */
package app.profilemenu

import adapter.ItemAdapter
import app.profile.TrackableEventBase
import com.jakewharton.rxrelay3.Relay
import dagger.Module
import dagger.Provides

@Module
object ProfileModule {

    @Provides
    @JvmStatic
    fun provideAdapter(itemsFactory: ProfileMenuFactory): ItemAdapter {
        return ItemAdapter(itemsFactory)
    }

    @Provides
    @JvmStatic
    fun provideItemsFactoryEmitter(controller: ProfileController): Relay<TrackableEventBase> {
        // Anything that injects Relay<TrackableEventBase> emits straight into the controller's
        // event stream.
        return controller.uiEventsRelay
    }

    @Provides
    @JvmStatic
    fun provideScreenName(controller: ProfileController): String {
        // In this graph, an unqualified String resolves to "scn_profile".
        return controller.screenName
    }
}
