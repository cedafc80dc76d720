/*
 * Kinds of help entry: either a QUESTION or a FORM.
 */
package app.product;

public enum HelpItemType {
    QUESTION,
    FORM
}
