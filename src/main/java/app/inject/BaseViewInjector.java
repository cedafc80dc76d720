package app.inject;

import app.screen.ViewInjector;

/**
 * The BaseView members as the injectors in this package set them: the same three as
 * app.screen.ViewInjector, under the name those injectors call.
 */
public abstract class BaseViewInjector extends ViewInjector {
}
