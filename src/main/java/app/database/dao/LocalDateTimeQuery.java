/*
 * TemporalQuery that TypeConverters.dateToLocalDateTime passes to the formatter, turning parsed
 * fields into a LocalDateTime; LocalDateTime.from throws DateTimeException when date or time
 * fields are missing.
 */
package app.database.dao;

import java.time.LocalDateTime;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;

public final class LocalDateTimeQuery implements TemporalQuery {

    @Override // java.time.temporal.TemporalQuery
    public final Object queryFrom(TemporalAccessor temporalAccessor) {
        return LocalDateTime.from(temporalAccessor);
    }
}
