/*
 * Two kinds of form field: a text field or a checkbox.
 */
package app.model;

public enum FieldType {
   TEXT,
   CHECKBOX;
}
