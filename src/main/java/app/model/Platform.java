/*
 * Client platforms, with UNKNOWN declared last.
 */
package app.model;

public enum Platform {
   IOS,
   ANDROID,
   WINDOWS,
   MAC,
   EXTENSION_CHROME,
   OPEN_WRT,
   EXTENSION_FFOX,
   LINUX,
   SLING,
   EXTENSION_EDGE,
   UNKNOWN;
}
