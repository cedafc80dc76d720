/*
 * Final class with no members, carrying no constants or behavior.
 */
package app.model2;

public final class ViewHolderConstants {
}
