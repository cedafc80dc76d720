/*
 * Single shared auth-flow event with no state; it inherits trackable conversion from
 * TrackableEventBase.
 */
package app.auth.rx;

import org.jetbrains.annotations.NotNull;

public final class AuthFlowShownEvent extends TrackableEventBase {
  @NotNull
  public static final AuthFlowShownEvent INSTANCE = new AuthFlowShownEvent();
}
