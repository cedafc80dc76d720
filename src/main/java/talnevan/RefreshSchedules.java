/*
 * Empty final class with no members.
 */
package talnevan;

public final class RefreshSchedules {

}
