package app.safebrowsing.ui;

import app.injection.Injector;

/**
 * Adds no members beyond Injector.
 */
public interface ProviderComponent extends Injector { }
