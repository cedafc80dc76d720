/*
 * Converts locale lists between the platform Configuration and LocaleList and the AndroidX
 * LocaleListCompat. Each conversion goes through a language-tag string.
 */
package app.tasks;

import android.content.res.Configuration;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import androidx.core.os.LocaleListCompat;

public abstract class LocaleCompat {
    public static void generateConfigDelta_locale(@NonNull Configuration base, @NonNull Configuration change, @NonNull Configuration out) {
        LocaleList changeLocales = change.getLocales();
        // Only a changed locale list is copied into out, and the legacy locale field is copied
        // with it. When the lists are equal, out is left exactly as it was.
        if (!base.getLocales().equals(changeLocales)) {
            out.setLocales(changeLocales);
            out.locale = change.locale;
        }
    }

    public static LocaleListCompat getLocales(Configuration config) {
        return LocaleListCompat.forLanguageTags(config.getLocales().toLanguageTags());
    }

    public static void setDefaultLocales(LocaleListCompat localeListM) {
        LocaleList.setDefault(LocaleList.forLanguageTags(localeListM.toLanguageTags()));
    }

    public static void setLocales(Configuration config, LocaleListCompat localeListM) {
        config.setLocales(LocaleList.forLanguageTags(localeListM.toLanguageTags()));
    }
}
