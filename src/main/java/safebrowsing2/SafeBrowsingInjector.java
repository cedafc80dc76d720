/*
 * Provides static member-injection helpers, each assigning one dependency to one field of
 * SafeBrowsingAccessibilityService. Each method writes a single field and returns nothing, so they
 * can run in any order. A field whose helper is never called keeps its previous value.
 */
package safebrowsing2;

import app.prefs.SafeBrowsingSettings;
import app.rx.Schedulers2;
import app.safebrowsing.BrowserUrlProcessor;
import app.safebrowsing.WhitelistRepository;

import com.anchorfree.safebrowsing.domain.SafeBrowsingAccessibilityService;

public abstract class SafeBrowsingInjector {
   public static void injectAppSchedulers(SafeBrowsingAccessibilityService service, Schedulers2 appSchedulers) {
      service.appSchedulers = appSchedulers;
   }

   /**
    * The parameter is the concrete BlacklistRepositoryImpl, so callers must supply that
    * implementation, not an abstraction.
    */
   public static void injectBlacklistRepository(SafeBrowsingAccessibilityService service, BlacklistRepositoryImpl blacklistRepository) {
      service.blacklistRepository = blacklistRepository;
   }

   /**
    * Stores a BrowserUrlProcessor in the field named safeBrowsingUseCase.
    */
   public static void injectSafeBrowsingUseCase(SafeBrowsingAccessibilityService service, BrowserUrlProcessor safeBrowsingUseCase) {
      service.safeBrowsingUseCase = safeBrowsingUseCase;
   }

   public static void injectSettingsStorage(SafeBrowsingAccessibilityService service, SafeBrowsingSettings settingsStorage) {
      service.settingsStorage = settingsStorage;
   }

   /**
    * Takes the concrete SupportedBrowserDetectorsRepositoryImpl for the supportedBrowsersUseCase
    * field.
    */
   public static void injectSupportedBrowsersUseCase(SafeBrowsingAccessibilityService service, SupportedBrowserDetectorsRepositoryImpl supportedBrowsersUseCase) {
      service.supportedBrowsersUseCase = supportedBrowsersUseCase;
   }

   public static void injectWhitelistRepository(SafeBrowsingAccessibilityService service, WhitelistRepository whitelistRepository) {
      service.whitelistRepository = whitelistRepository;
   }
}
