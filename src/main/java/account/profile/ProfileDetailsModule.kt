/*
 * Supplies the profile details dependencies: an adapter built from the menu factory, and the
 * controller's relay and screen name, so that injected consumers share the controller's event
 * stream.
 */
package account.profile

import adapter.ItemAdapter
import com.jakewharton.rxrelay3.Relay
import app.profile.TrackableEventBase
import app.profilemenu.ProfileMenuFactory

object ProfileDetailsModule {

    @JvmStatic
    fun provideAdapter(
        itemsFactory: ProfileMenuFactory
    ): ItemAdapter {

        return ItemAdapter(itemsFactory)
    }

    @JvmStatic
    fun provideItemsFactoryEmitter(controller: ProfileDetailsController): Relay<TrackableEventBase> {
        return controller.uiEventsRelay
    }

    @JvmStatic
    fun provideScreenName(controller: ProfileDetailsController): String {
        return controller.screenName
    }
}
