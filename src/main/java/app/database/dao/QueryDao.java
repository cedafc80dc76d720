/*
 * Read-side DAO contract for ConfigMarker types: all(String) streams whole lists as an RxJava
 * Observable, beside upsert, clear and replace-all operations.
 */
package app.database.dao;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.product.ConfigMarker;

public interface QueryDao<T extends ConfigMarker> {
    @NotNull
    Observable<List<T>> all(@NotNull String str);

    void createOrUpdate(@NotNull Collection<T> collection);

    void createOrUpdate(@NotNull T configMarker);

    void deleteAll();

    void replaceAll(@NotNull Collection<T> collection);
}
