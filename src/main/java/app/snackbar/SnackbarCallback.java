/*
 * Abstract callback told when a Snackbar is dismissed, along with an int event code.
 */
package app.snackbar;

public abstract class SnackbarCallback {
    public abstract void onDismissed(Snackbar snackbar, int dismiss);
}
