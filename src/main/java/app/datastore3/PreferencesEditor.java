package app.datastore3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public abstract class PreferencesEditor {
    /**
     * Wraps function2 in a PreferencesEditAction and hands it to dataStore.updateData together
     * with the caller's continuation.
     */
    public static final Object edit(@NotNull v2.i_2 dataStore, @NotNull Function2<? super MutablePreferences, ? super lk.a_2<? super Unit>, ? extends Object> function2, @NotNull lk.a_2<? super Preferences> continuation) {
        return dataStore.updateData(new PreferencesEditAction(function2, null), continuation);
    }
}
