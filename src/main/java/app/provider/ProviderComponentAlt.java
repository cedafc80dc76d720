/*
 * Second AndroidInjector interface, also adding nothing to the inherited inject(instance).
 */
package app.provider;

public interface ProviderComponentAlt extends dagger.android.AndroidInjector {
}
