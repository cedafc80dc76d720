/*
 * Checked exception carrying either a message or a wrapped cause, so callers must catch or declare
 * it.
 */
package com.anchorfree.toolkit.clz;

import androidx.annotation.NonNull;

public class ClassInflateException extends Exception {

    public ClassInflateException(@NonNull final String detailMessage) {
        super(detailMessage);
    }

    public ClassInflateException(@NonNull final Throwable throwable) {
        super(throwable);
    }
}
