/*
 * Declares the write contract for flattened infected-item rows, typed on ConfigMarker so it fits
 * the shared WriteDao interface. Unlike the auto-connect base, it has no read query.
 * FlatInfectedDaoImpl narrows each marker argument to FlatInfectedEntity.
 */
package app.scan2;

import app.database.dao.WriteDao;
import app.entity.BaseEntity;
import app.product.ConfigMarker;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public abstract class FlatInfectedDaoBase implements WriteDao<ConfigMarker> {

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
