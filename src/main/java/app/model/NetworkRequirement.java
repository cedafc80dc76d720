/*
 * Network states a requirement can name: any, connected or disconnected.
 */
package app.model;

public enum NetworkRequirement {
   ANY,
   CONNECTED,
   DISCONNECTED;
}
