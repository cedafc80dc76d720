/*
 * Wraps one Snackbar so that SnackbarRecord can refer to it weakly.
 */
package app.snackbar;

public final class SnackbarHolder {
    public final Snackbar snackbar;

    public SnackbarHolder(Snackbar snackbar) {
        this.snackbar = snackbar;
    }
}
