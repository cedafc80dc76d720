package app.annotations

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.JavaDefaultQualifiers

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
