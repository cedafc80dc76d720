package app.elite2;

import com.anchorfree.eliteapi.exceptions.EliteException;

import org.jetbrains.annotations.NotNull;

public interface EliteStatusChecker {
    @NotNull
    EliteCompanion Companion = EliteCompanion.DEFAULT;
    @NotNull
    EliteStatusChecker STATUS = new ResponseStatusChecker();

    void throwIfHasError(Object response) throws EliteException;
}
