package app.profilemenu;

import adapter.ItemAdapter;

/**
 * Sets the injected members of ProfileController (the graph's profile injectors call it).
 */
public abstract class ProfileInjector {
    public static void injectItemsFactory(ProfileController instance, ProfileMenuFactory itemsFactory) {
        instance.itemsFactory = itemsFactory;
    }

    public static void injectProfileAdapter(ProfileController instance, ItemAdapter profileAdapter) {
        instance.profileAdapter = profileAdapter;
    }
}
