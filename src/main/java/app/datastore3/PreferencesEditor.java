/*
 * Java entry point for DataStore's suspending edit. It passes the store, the edit block and the
 * caller's Continuation unchanged to PreferencesKt.edit, which applies the block and yields the
 * resulting Preferences.
 */
package app.datastore3;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public abstract class PreferencesEditor {
    public static final Object edit(@NotNull androidx.datastore.core.DataStore dataStore, @NotNull Function2<? super MutablePreferences, ? super kotlin.coroutines.Continuation<? super Unit>, ? extends Object> function2, @NotNull kotlin.coroutines.Continuation<? super Preferences> continuation) {
        return PreferencesKt.edit(dataStore, function2, continuation);
    }
}
