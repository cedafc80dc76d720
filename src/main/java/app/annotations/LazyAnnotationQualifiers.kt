package app.annotations

import descriptors.Annotations
import qualifiers.JavaDefaultQualifiers

class LazyAnnotationQualifiers(
  val context: BindingContext,
  val annotations: Annotations,
  ) : () -> JavaDefaultQualifiers? {
  /**
   * Recomputed from the given annotations on every call; nothing is cached.
   */
  override fun invoke(): JavaDefaultQualifiers? {
    return computeNewDefaultTypeQualifiers(context, annotations)
  }
}
