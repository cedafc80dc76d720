/*
 * Static helpers set one ProfileDetailsController field each, with no null check, so they must run
 * before the controller reads those fields.
 */
package account.profile;

import adapter.ItemAdapter;

import app.profilemenu.ProfileMenuFactory;

public abstract class ItemsInjector {
    public static void injectItemsFactory(ProfileDetailsController instance, ProfileMenuFactory itemsFactory) {
        instance.itemsFactory = itemsFactory;
    }

    public static void injectProfileAdapter(ProfileDetailsController instance, ItemAdapter profileAdapter) {
        instance.profileAdapter = profileAdapter;
    }
}
