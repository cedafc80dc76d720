package resultstate

/**
 * Callers should read t only when state reports a failure.
 */
interface StateHolder {
   val state: ResultState

   val t: Throwable?
}
