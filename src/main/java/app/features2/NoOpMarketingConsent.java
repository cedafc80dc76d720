/*
 * ToggleSource declares no abstract methods, so this implementation needs no body.
 */
package app.features2;

public final class NoOpMarketingConsent implements ToggleSource {

}
