package app.nornezo;

/**
 * Sets the injected member of NorneZoController (the graph's trusted-websites injectors call it).
 */
public abstract class NorneZoInjector {
    public static void injectItemFactory(NorneZoController instance, WhitelistItemFactory itemFactory) {
        instance.itemFactory = itemFactory;
    }
}
