/*
 * Converts nullable values to and from String for storage. Each pair passes null through as null
 * except uriToString, which never returns null. Dates round-trip through the shared ISO_DATE_TIME
 * formatter and LocalDateTimeQuery.
 */
package app.database.dao;

import android.net.Uri;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.jetbrains.annotations.NotNull;

public final class TypeConverters {
    public final DateTimeFormatter formatter = DateTimeFormatter.ISO_DATE_TIME;

    /**
     * String.valueOf turns null into the text "null", so uriToString does not give back null.
     */
    public final String bigDecimalToString(BigDecimal bigDecimal) {
        // toString may use exponent notation, and stringToBigDecimal parses it back with the same
        // scale, so "1.50" returns as 1.50 with scale 2.
        return bigDecimal != null ? bigDecimal.toString() : null;
    }

    public final String charsequenceToString(CharSequence charSequence) {
        return charSequence != null ? charSequence.toString() : null;
    }

    public final String dateTimeToString(LocalDateTime localDateTime) {
        // A LocalDateTime carries no offset or zone, so the text holds only the local date and
        // time.
        return localDateTime != null ? localDateTime.format(this.formatter) : null;
    }

    public final LocalDateTime dateToLocalDateTime(String str) {
        LocalDateTime localDateTime;
        if (str != null) {
            LocalDateTimeQuery localDateTimeQuery = new LocalDateTimeQuery();
            // ISO_DATE_TIME also accepts text with an offset or zone, and LocalDateTime.from then
            // drops them; malformed text throws DateTimeParseException.
            localDateTime = (LocalDateTime) this.formatter.parse(str, localDateTimeQuery);
        } else {
            localDateTime = null;
        }
        return localDateTime;
    }

    public final BigDecimal stringToBigDecimal(String str) {
        // Text that is not a valid decimal throws NumberFormatException.
        return str != null ? new BigDecimal(str) : null;
    }

    public final CharSequence stringToCharSequence(String str) {
        // Returns the same String object, typed as CharSequence.
        return str;
    }

    public final Uri stringToUri(String str) {
        return str != null ? Uri.parse(str) : null;
    }

    @NotNull
    public final String uriToString(Uri uri) {
        return String.valueOf(uri);
    }
}
