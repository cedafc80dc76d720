package app.permissions2;

import permissions.ControllerInjector;

/**
 * The injector of an AllowPermissionsViewController on the antivirus activity, as its factory
 * returns it.
 */
public interface AllowPermissionsMembersInjector extends ControllerInjector {
}
