/*
 * Gives a DialogController its UcrDispatcher and nothing else. The dispatcher is fetched afresh
 * from the component on each inject, and passing anything that is not a DialogController fails at
 * the cast.
 */
package app.inject;

import app.dialog.DialogController;
import dialog.DialogControllerInjector;
import app.screen2.DialogInjector;
import tracking.source.UcrDispatcher;

public final class DialogViewControllerMembersInjector implements DialogControllerInjector {
  public final AppComponent component;

  public DialogViewControllerMembersInjector(AppComponent component) {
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
