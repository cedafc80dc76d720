/*
 * Four status values for an operation's result: success, error, in progress or idle.
 */
package resultstate;

public enum ResultState {
   SUCCESS,
   ERROR,
   IN_PROGRESS,
   IDLE;
}
