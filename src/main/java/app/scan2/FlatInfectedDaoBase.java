package app.scan2;

import app.database.dao.WriteDao;
import app.entity.BaseEntity;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

/**
 * Write contract for flat infected rows. Unlike the scanned-app contract, it exposes no read
 * query.
 */
public abstract class FlatInfectedDaoBase implements WriteDao<BaseEntity> {

    @Override
    public abstract long insert(@NotNull BaseEntity entity);

    @Override
    public abstract void insert(@NotNull Collection entities);

    /**
     * Rows whose key already exists are kept, not overwritten.
     */
    @Override
    public abstract void insertIgnore(@NotNull Collection entities);

    @Override
    public abstract void remove(@NotNull Collection entities);

    @Override
    public abstract void remove(@NotNull BaseEntity entity);

    @Override
    public abstract void update(@NotNull Collection entities);

    @Override
    public abstract void update(@NotNull BaseEntity entity);

}
