/*
 * Turns a non-null byte array into a T, or throws EliteException.
 */
package api.converter;

import com.anchorfree.eliteapi.exceptions.EliteException;

import org.jetbrains.annotations.NotNull;

public interface ByteResponseConverter<T> {
    T convert(@NotNull byte[] bytes) throws EliteException;
}
