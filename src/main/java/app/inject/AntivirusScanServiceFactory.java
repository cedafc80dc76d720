/*
 * Builds an injector for an AntivirusScanService. create checks its argument and then returns a
 * new AntivirusScanServiceInjector tied to the shared AppComponent.
 */
package app.inject;

import antivirus.scan.AntivirusWorkerFactory;
import com.anchorfree.antivirusbackground.AntivirusScanService;
import dagger.android.AndroidInjector;
import java.util.Objects;

@SuppressWarnings("all") public final class AntivirusScanServiceFactory implements AntivirusWorkerFactory {
  public final AppComponent component;

  public AntivirusScanServiceFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object executorToRun) {
    // The cast runs before the null check. A non-service argument throws ClassCastException and
    // null throws NullPointerException. The service itself is not kept by the injector.
    Objects.requireNonNull((AntivirusScanService) executorToRun);
    return new AntivirusScanServiceInjector(component);
  }
}
