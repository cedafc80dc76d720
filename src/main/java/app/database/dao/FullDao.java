/*
 * Declares no members of its own: every method restates one from QueryDao or WriteDao with T kept
 * bound to ConfigMarker, so a single implementation serves callers that need only reads, only
 * writes, or both. Reads come back as an RxJava Observable of whole lists from all, while every
 * write method is synchronous and returns void, except the single-item insert, which returns a
 * long. Bulk and single-item forms exist for createOrUpdate, insert, remove and update, while
 * insertIgnore, replaceAll and deleteAll work only on whole collections or the whole set.
 */
package app.database.dao;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

import app.product.ConfigMarker;

/**
 * Combines the read and write contracts for one entity type T.
 */
public interface FullDao<T extends ConfigMarker> extends QueryDao<T>, WriteDao<T> {
    @Override
    @NotNull
    Observable<java.util.List<T>> all(@NotNull String str);

    @Override
    void createOrUpdate(@NotNull Collection<T> collection);

    @Override
    void createOrUpdate(@NotNull T configMarker);

    @Override
    void deleteAll();

    @Override
    long insert(@NotNull T configMarker);

    @Override
    void insert(@NotNull Collection<T> collection);

    @Override
    void insertIgnore(@NotNull Collection<T> collection);

    @Override
    void remove(@NotNull Collection<T> collection);

    @Override
    void remove(@NotNull T configMarker);

    @Override
    void replaceAll(@NotNull Collection<T> collection);

    @Override
    void update(@NotNull Collection<T> collection);

    @Override
    void update(@NotNull T configMarker);
}
