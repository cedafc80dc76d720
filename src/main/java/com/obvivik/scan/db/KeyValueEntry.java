/*
 * Plain holder for a string id and a string value; id is marked non-null and is the only field
 * with a getter.
 */
package com.obvivik.scan.db;

import androidx.annotation.NonNull;

public final class KeyValueEntry {

    @NonNull
    String id;
    public String value;

    public final String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
