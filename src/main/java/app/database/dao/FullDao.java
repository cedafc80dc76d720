package app.database.dao;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

import app.product.ConfigMarker;

/**
 * Combines the read and write contracts. Several overrides drop the element types to raw
 * Collection and Observable, so element types are no longer checked at compile time through this
 * interface.
 */
public interface FullDao extends QueryDao, WriteDao {
    @Override
    @NotNull
    Observable all(@NotNull String str);

    @Override
    void createOrUpdate(@NotNull Collection<ConfigMarker> collection);

    @Override
    void createOrUpdate(@NotNull ConfigMarker configMarker);

    @Override
    void deleteAll();

    @Override
    long insert(@NotNull ConfigMarker configMarker);

    @Override
    void insert(@NotNull Collection collection);

    @Override
    void insertIgnore(@NotNull Collection collection);

    @Override
    void remove(@NotNull Collection collection);

    @Override
    void remove(@NotNull ConfigMarker configMarker);

    @Override
    void replaceAll(@NotNull Collection collection);

    @Override
    void update(@NotNull Collection collection);

    @Override
    void update(@NotNull ConfigMarker configMarker);
}
