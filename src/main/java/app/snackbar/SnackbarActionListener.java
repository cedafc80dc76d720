/*
 * Click listener that forwards each click to a wrapped listener and then, if dismissOnClick is
 * set, dismisses the snackbar with event 1.
 */
package app.snackbar;

import android.view.View;

public final class SnackbarActionListener implements View.OnClickListener {
    public final Snackbar snackbar;
    public final View.OnClickListener listener;
    public final boolean dismissOnClick;

    public SnackbarActionListener(Snackbar snackbar, View.OnClickListener listener, boolean dismissOnClick) {
        this.snackbar = snackbar;
        this.listener = listener;
        this.dismissOnClick = dismissOnClick;
    }

    @Override
    public final void onClick(View v) {
        // The wrapped listener runs first, so the dismiss happens only after it returns; if it
        // throws, there is no dismiss.
        listener.onClick(v);
        if (this.dismissOnClick) {
            this.snackbar.dismiss(1);
        }
    }
}
