package app.database.dao;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

import app.product.ConfigMarker;

public interface WriteDao {
    /**
     * Only the single-item insert returns a value, a long; every other write returns nothing.
     */
    long insert(@NotNull ConfigMarker configMarker);

    void insert(@NotNull Collection<ConfigMarker> collection);

    void insertIgnore(@NotNull Collection<ConfigMarker> collection);

    void remove(@NotNull Collection<ConfigMarker> collection);

    void remove(@NotNull ConfigMarker configMarker);

    void update(@NotNull Collection<ConfigMarker> collection);

    void update(@NotNull ConfigMarker configMarker);
}
