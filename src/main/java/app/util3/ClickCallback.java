package app.util3;

/**
 * The receiver of the answer to FileUtils.displayAlertDialog; the dialog's listeners take it.
 */
public interface ClickCallback {
}
