package app.screen;

/**
 * The BaseView members as the subcomponent injectors set them: the same three as ViewInjector,
 * under the name those injectors call.
 */
public abstract class ScreenMembersInjector extends ViewInjector {
}
