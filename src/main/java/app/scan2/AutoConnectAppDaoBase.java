/*
 * Declares the write contract for auto-connect app rows, typed on ConfigMarker to fit the shared
 * WriteDao interface, plus one read query that returns ScannedAppEntity lists.
 * AutoConnectAppDaoImpl supplies every body and narrows each marker argument to ScannedAppEntity.
 */
package app.scan2;

import app.database.dao.WriteDao;
import app.entity.BaseEntity;
import app.product.ConfigMarker;
import app.scan3.ScannedAppEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class AutoConnectAppDaoBase implements WriteDao<ConfigMarker> {

    /**
     * The implementation re-emits the full list each time the underlying table changes, instead of
     * emitting once.
     */
    @NotNull
    public abstract Observable<List<ScannedAppEntity>> all();

    @Override
    public abstract long insert(@NotNull ConfigMarker entity);

    @Override
    public abstract void insert(@NotNull Collection entities);

    @Override
    public abstract void insertIgnore(@NotNull Collection entities);

    @Override
    public abstract void remove(@NotNull Collection entities);

    @Override
    public abstract void remove(@NotNull ConfigMarker entity);

    @Override
    public abstract void update(@NotNull Collection entities);

    @Override
    public abstract void update(@NotNull ConfigMarker entity);

}
