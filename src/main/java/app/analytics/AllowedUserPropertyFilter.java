/*
 * Builds and holds a set of allowed names and the connector they are reported to.
 * updateAllowedNames replaces the set: each incoming name must start with a letter and continue
 * only with letters, digits or '_', is then passed through v0_2.h, and collection stops once 50
 * names are held. EventListener of kind 0 reads allowedNames and connector directly to decide
 * which events to report.
 */
package app.analytics;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.play_billing.v0_2;
import com.google.android.gms.measurement.internal.z2_2;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

import java.util.HashSet;
import java.util.Set;

public final class AllowedUserPropertyFilter implements UserPropertyFilter {
    public AnalyticsConnectorListener connector;
    /**
     * Must be assigned before any method runs; this class never creates it, and both
     * updateAllowedNames and clearAllowedNames dereference it.
     */
    public HashSet<String> allowedNames;

    @Override // app.analytics.UserPropertyFilter
    public final void updateAllowedNames(Set<String> set) {
        this.allowedNames.clear();
        HashSet<String> validNames = new HashSet<>();
        nextName:
        for (String str : set) {
            // The cap is checked before each name against the distinct names kept so far, so a
            // duplicate after mapping uses no slot and more than 50 inputs may be read.
            if (validNames.size() >= 50) {
                break;
            }
            ImmutableSet excludedEvents = ExcludedEvents.NAMES;
            // First check: starts with a letter or '_', rest letters, digits or '_'.
            if (str == null || str.length() == 0) {
                continue;
            }
            int firstCodePoint = str.codePointAt(0);
            if (!Character.isLetter(firstCodePoint) && firstCodePoint != 95) {
                continue;
            }
            int length = str.length();
            int codePoint;
            // Steps by Character.charCount so a supplementary code point is tested once, not as
            // two surrogate halves.
            for (int index = Character.charCount(firstCodePoint); index < length; index += Character.charCount(codePoint)) {
                codePoint = str.codePointAt(index);
                if (codePoint != 95 && !Character.isLetterOrDigit(codePoint)) {
                    continue nextName;
                }
            }
            // Second check: must start with a letter.
            if (str.isEmpty()) {
                continue;
            }
            int firstCodePoint2 = str.codePointAt(0);
            if (!Character.isLetter(firstCodePoint2)) {
                continue;
            }
            int length2 = str.length();
            int codePoint2;
            for (int index2 = Character.charCount(firstCodePoint2); index2 < length2; index2 += Character.charCount(codePoint2)) {
                codePoint2 = str.codePointAt(index2);
                if (codePoint2 != 95 && !Character.isLetterOrDigit(codePoint2)) {
                    continue nextName;
                }
            }
            // A null result keeps the name unchanged; str cannot be null here because null names
            // were skipped above.
            String mappedName = v0_2.h(str, z2_2.a, z2_2.c);
            if (mappedName != null) {
                str = mappedName;
            }
            Preconditions.checkNotNull(str);
            validNames.add(str);
        }
        this.allowedNames.addAll(validNames);
    }

    @Override // app.analytics.UserPropertyFilter
    public final AnalyticsConnectorListener getConnector() {
        return this.connector;
    }

    @Override // app.analytics.UserPropertyFilter
    public final void clearAllowedNames() {
        this.allowedNames.clear();
    }
}
