/*
 * Reads and writes single typed values in the app-private "ScannerSDK" SharedPreferences file,
 * using a Context and key from the caller. Each read returns the caller's default when the key is
 * absent. Each write opens an editor, puts one value and commits it at once, so the next read on
 * any thread sees the value.
 */
package scanner;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {
    /**
     * SharedPreferences throws ClassCastException if the key holds a value of another type; the
     * Integer, Long and Boolean readers do the same for their types.
     */
    public final String fechSharedPreferenes(Context context, String key, String defaultValue) {
        return context.getSharedPreferences("ScannerSDK", 0).getString(key, defaultValue);
    }

    public final boolean fechSharedPreferenesBatteryLow(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences("ScannerSDK", 0).getBoolean(key, defaultValue);
    }
    
    /**
     * This is the only reader that accepts a null Context; it returns the default instead of
     * failing on the dereference.
     */
    public final boolean fechSharedPreferenesBoolean(Context context, String key, boolean defaultValue){
        if (context != null){
            return context.getSharedPreferences("ScannerSDK", 0).getBoolean(key, defaultValue);

        } else {
            return defaultValue;
        }
    }

    

    public final int fechSharedPreferenesInteger(Context context, String key, int defaultValue) {
        return context.getSharedPreferences("ScannerSDK", 0).getInt(key, defaultValue);
    }

    
    public final long fechSharedPreferenesLong(Context context, String key, long defaultValue) {
        return context.getSharedPreferences("ScannerSDK", 0).getLong(key, defaultValue);
    }
    
    public final void saveSharedPreferences(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("ScannerSDK", 0).edit();
        editor.putString(key, value);
        // commit() blocks until the write reaches storage, and its boolean result is dropped, so a
        // failed write goes unnoticed and main-thread callers wait for the disk.
        editor.commit();
    }
    
    /**
     * This writes to the same file and key space as saveSharedPreferencesBoolean, so a key written
     * by either can be read back by either boolean reader.
     */
    public final void saveSharedPreferencesBatteryLow(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("ScannerSDK", 0).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
    
    public final void saveSharedPreferencesBoolean(Context context, String key, boolean value){
        SharedPreferences.Editor editor = context.getSharedPreferences("ScannerSDK", 0).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
    
    public final void saveSharedPreferencesInteger(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("ScannerSDK", 0).edit();
        editor.putInt(key, value);
        editor.commit();
    }
    
    public final void saveSharedPreferencesLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("ScannerSDK", 0).edit();
        editor.putLong(key, value);
        editor.commit();
    }
}
