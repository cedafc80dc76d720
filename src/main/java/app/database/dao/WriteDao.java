/*
 * Write-side DAO contract for ConfigMarker types; only the single-item insert returns a value (a
 * long), and insertIgnore exists only for collections.
 */
package app.database.dao;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

import app.product.ConfigMarker;

public interface WriteDao<T extends ConfigMarker> {
    long insert(@NotNull T configMarker);

    void insert(@NotNull Collection<T> collection);

    void insertIgnore(@NotNull Collection<T> collection);

    void remove(@NotNull Collection<T> collection);

    void remove(@NotNull T configMarker);

    void update(@NotNull Collection<T> collection);

    void update(@NotNull T configMarker);
}
