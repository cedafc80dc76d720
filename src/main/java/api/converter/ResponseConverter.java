/*
 * Decodes a named byte array into an instance of the given reflective Type, chosen per call.
 */
package api.converter;

import com.anchorfree.eliteapi.exceptions.EliteException;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

public interface ResponseConverter {
    <T> T convert(@NotNull String name, @NotNull byte[] bytes, @NotNull Type type) throws EliteException;
}
