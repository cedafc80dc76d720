/*
 * Marker interface with no methods; SnackbarListener implements it.
 */
package app.snackbar;

public interface SnackbarContentCallback {
}
