package app.product;

/**
 * Marker interface with no methods; implementing it adds no behaviour.
 */
public interface SupportTag {
    /** The view of the loaded native ad, which a list row or the dashboard hosts. */
    android.view.View getRoot();
}
