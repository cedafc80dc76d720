/*
 * Empty abstract base type with no members; SharedInstance extends it.
 */
package app.activity;

public abstract class ActivityBase {
}
