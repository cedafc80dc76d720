/*
 * Dagger AndroidInjector interface adding no members beyond the inherited inject(instance).
 */
package app.provider;

public interface ProviderComponent extends dagger.android.AndroidInjector {
}
