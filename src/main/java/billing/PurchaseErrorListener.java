/*
 * Declares a single no-argument callback, onError, which carries no details about the error.
 */
package billing;

public interface PurchaseErrorListener {
    void onError();
}
