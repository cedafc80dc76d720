/*
 * Generic contract that inspects a response and throws EliteException when it carries an error;
 * STATUS supplies a shared checker for ResponseStatus protos.
 */
package app.elite2;

import com.anchorfree.eliteapi.exceptions.EliteException;

import org.jetbrains.annotations.NotNull;

public interface EliteStatusChecker<T> {
    @NotNull
    EliteCompanion Companion = EliteCompanion.DEFAULT;
    @NotNull
    EliteStatusChecker<proto.api.ResponseStatusOuterClass.ResponseStatus> STATUS = new ResponseStatusChecker();

    void throwIfHasError(T response) throws EliteException;
}
