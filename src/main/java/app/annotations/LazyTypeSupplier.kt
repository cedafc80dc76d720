package app.annotations

import structure.TypeAnnotationsOwner
import types.LazyTypeResult

class LazyTypeSupplier(
  val resolver: PredicateAnnotations,
  val annotationsOwner: TypeAnnotationsOwner
) : () -> LazyTypeResult {
  /**
   * Every call builds a new LazyTypeResult from the resolver's type context.
   */
  override fun invoke(): LazyTypeResult {
    return LazyTypeResult(
      resolver.typeContext,
      annotationsOwner
    )
  }
}
