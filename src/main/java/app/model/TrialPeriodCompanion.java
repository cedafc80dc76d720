/*
 * Hands back the empty VpnSdkConfig by delegating to VpnSdkConfig's companion.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public final class TrialPeriodCompanion {
   @NotNull
   public final VpnSdkConfig getEMPTY() {
      return VpnSdkConfig.Companion.getEMPTY();
   }
}
