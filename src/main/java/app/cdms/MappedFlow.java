package app.cdms;

import kotlin.Unit;

import rn.o_2;
import rn.p_2;

import lk.a_2;
import mk.k_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MappedFlow implements o_2 {
  public final FeatureToggleRepository2 mapper;

  public final o_2 upstream;

  public MappedFlow(@NotNull final o_2 upstream, @NotNull final FeatureToggleRepository2 mapper) {
     super();
     this.upstream = upstream;
     this.mapper = mapper;
  }

  @Override
  @Nullable
  public Object collect(@NotNull final p_2 collector, @NotNull final a_2 completion) {
     // Each collect gets its own wrapper; only the mapper instance is shared across collections.
     FeatureToggleCollector mappedCollector = new FeatureToggleCollector(collector, this.mapper);
     Object outcome = this.upstream.collect(mappedCollector, completion);
     // Only the suspension marker passes through; any other upstream result becomes Unit.INSTANCE.
     return outcome == k_2.getCOROUTINE_SUSPENDED() ? outcome : Unit.INSTANCE;
  }
}
