/*
 * Declares the Room data access contract for blacklist entries, their labels and the url-to-label
 * link rows. Most members are abstract and are implemented elsewhere. The concrete upsert and
 * replace members pass this DAO to shared helpers in DaoUpsertHelpersKt. insertEntries converts
 * source records into entity rows and link rows through EntityMappersKt.
 */
package app.safebrowsing2;

import app.database.dao.DaoUpsertHelpersKt;
import app.database.dao.FullDao;
import app.product.ConfigMarker;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import app.notifications.BlacklistEntrySource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BlacklistDao implements FullDao<BlacklistEntry> {

    @NotNull
    public abstract Maybe<FullBlacklistEntity> blackListEntryByUrl(@NotNull String url);

    @Override
    public abstract void deleteAll();

    @Override
    public abstract void update(@NotNull final BlacklistEntry update);

    @Override
    public abstract void update(@NotNull final Collection<BlacklistEntry> updates);

    @Override
    public void replaceAll(@NotNull final Collection<BlacklistEntry> collection) {
        DaoUpsertHelpersKt.replaceAll(this, collection);
    }

    @Override
    public abstract void insert(@NotNull final Collection<BlacklistEntry> persistables);

    @Override
    public abstract long insert(@NotNull final BlacklistEntry persistable);

    public void createOrUpdate(@NotNull final BlacklistEntry blacklistEntry) {
        DaoUpsertHelpersKt.createOrUpdate(this, blacklistEntry);
    }

    @Override
    public abstract void insertIgnore(@NotNull final Collection<BlacklistEntry> persistables);

    @Override
    public abstract void remove(@NotNull final BlacklistEntry persistable);

    @Override
    public abstract void remove(@NotNull final Collection<BlacklistEntry> persistables);

    /**
     * Unlike the blocking insert and update methods, label inserts return a Completable, so the
     * write happens when the caller subscribes.
     */
    @NotNull
    public abstract Completable insertLabels(@NotNull final Collection<LabelEntity> labels);

    /**
     * Writes a single link row between a url and a label id; insertEntries calls it once per label
     * id.
     */
    public abstract void insert(@NotNull final BlacklistToLabelEntity blacklistToLabelEntities);

    @Override
    @NotNull
    public abstract Observable<List<BlacklistEntry>> all(@NotNull String urlPart);

    @Override
    public void createOrUpdate(@NotNull final Collection<BlacklistEntry> blacklistEntries) {
        DaoUpsertHelpersKt.createOrUpdate(this, blacklistEntries);
    }

    /**
     * Stores one batch read from the blacklist source: a row per url mask (replacing a row of the
     * same mask), then a link row per label id of that mask.
     */
    public void insertEntries(@NotNull final List<BlacklistEntrySource> entries) {
        // Every entry row is inserted before any link row is written. The link table's url has a
        // foreign key to BlacklistEntity, and the database turns foreign keys on when it opens, so
        // each link's url must already exist.
        final List<BlacklistEntry> rows = new ArrayList<>(entries.size());
        for (BlacklistEntrySource entry : entries) {
            rows.add(EntityMappersKt.toBlacklistEntity(entry));
        }
        insert(rows);
        for (BlacklistEntrySource entry : entries) {
            // One link row per label id: an entry with label ids 3 and 7 produces the rows (url,
            // 3) and (url, 7).
            for (Integer labelId : entry.getLabelIds()) {
                insert(EntityMappersKt.toBlacklistToLabelEntity(entry, labelId));
            }
        }
    }
}
