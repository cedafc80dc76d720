package app.annotations

import elements.PredicateAdapter
import qualifiers.JavaDefaultQualifiers

class LazyDefaultQualifiers(
  val context: BindingContext,
  val method: PredicateAdapter,
) : () -> JavaDefaultQualifiers? {
  /**
   * Recomputed from the method's annotations on every call; nothing is cached.
   */
  override fun invoke(): JavaDefaultQualifiers? {
    return computeNewDefaultTypeQualifiers(context, method.annotations)
  }
}
