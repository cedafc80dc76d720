/*
 * Two field kinds, TEXT and CHECKBOX.
 */
package com.anchorfree.kraken.client;

public enum FieldType {

    TEXT, CHECKBOX
}
