/*
 * Declares one no-argument callback, onComplete, which carries no result.
 */
package billing;

public interface SetupCompletionListener {

  public void onComplete();
}
