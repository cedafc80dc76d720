/*
 * Declares the write contract for scan-result storage as abstract members only. Single-entity
 * methods take a ConfigMarker, and their overloads take a raw Collection. all() exposes the stored
 * FlatScanResultEntity rows as an RxJava stream of lists.
 */
package app.scan2;

import app.database.dao.WriteDao;
import app.product.ConfigMarker;
import app.scan3.FlatScanResultEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractScanResultDao implements WriteDao<ConfigMarker>
{
	@Override
	public abstract void insertIgnore( @NotNull Collection entities );

	@Override
	public abstract long insert( @NotNull ConfigMarker entity );

	@Override
	public abstract void insert( @NotNull Collection entities );

	@Override
	public abstract void update( @NotNull ConfigMarker entity );

	@Override
	public abstract void update( @NotNull Collection entities );

	@Override
	public abstract void remove( @NotNull ConfigMarker entity );

	@Override
	public abstract void remove( @NotNull Collection entities );

	@NotNull
	public abstract Observable<List<FlatScanResultEntity>> all();
}
