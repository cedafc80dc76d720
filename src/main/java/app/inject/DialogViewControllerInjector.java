/*
 * Completes a DialogController by setting only its UcrDispatcher, taken from the component's
 * firebaseProvider each time inject runs. The cast in inject throws ClassCastException for any
 * other type.
 */
package app.inject;

import app.dialog.DialogController;
import dialog.DialogControllerInjector;
import app.screen2.DialogInjector;
import tracking.source.UcrDispatcher;

public final class DialogViewControllerInjector implements DialogControllerInjector {
  public final AppComponent component;

  public DialogViewControllerInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    injectDialogViewController((DialogController) instance);
  }

  private DialogController injectDialogViewController(DialogController instance) {
    DialogInjector.injectUcr(instance, (UcrDispatcher) component.firebaseProvider.get());
    return instance;
  }
}
