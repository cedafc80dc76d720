/*
 * Badge kinds, each tied to a fixed lowercase name that getServerName returns for use on the
 * server side.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public enum BadgeType {
   AWARD("award"),
   ACHIEVEMENT("checkmark"),
   SECURITY("shield"),
   USERS("millions");

   @NotNull
   private final String serverName;

   private BadgeType(String serverName) {
      this.serverName = serverName;
   }

   @NotNull
   public final String getServerName() {
      return this.serverName;
   }
}
