package app.abort;

/**
 * Implemented by work that can be stopped while it is executing.
 */
public interface Abortable {
    /**
     * May be called while the work is still executing.
     */
    void abort();
}
