/*
 * Wraps an upstream Flow so that each collection passes values through FeatureToggleCollector,
 * built with the given mapper, before they reach the downstream collector. A new wrapper collector
 * is made for each collect call.
 */
package app.cdms;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MappedFlow implements Flow {
  public final FeatureToggleRepository2 mapper;

  public final Flow upstream;

  public MappedFlow(@NotNull final Flow upstream, @NotNull final FeatureToggleRepository2 mapper) {
     super();
     this.upstream = upstream;
     this.mapper = mapper;
  }

  @Override
  @Nullable
  public Object collect(@NotNull final FlowCollector collector, @NotNull final Continuation completion) {
     // Wrapping per call keeps separate collections from sharing a collector.
     FeatureToggleCollector mappedCollector = new FeatureToggleCollector(collector, this.mapper);
     Object outcome = this.upstream.collect(mappedCollector, completion);
     // If upstream suspended, returns the suspension marker so the caller suspends too. Otherwise
     // collection has finished, and Unit is returned.
     return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : Unit.INSTANCE;
  }
}
