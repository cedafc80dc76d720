package app.annotations

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class LazyTypeSupplier(
  val resolver: PredicateAnnotations,
  val annotationsOwner: JavaAnnotationOwner
) : () -> KotlinType {
  /**
   * Every call builds a new KotlinType from the resolver's type context.
   */
  override fun invoke(): KotlinType {
    return KotlinType(
      resolver.typeContext,
      annotationsOwner
    )
  }
}
