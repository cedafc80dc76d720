/*
 * Defers computing default type qualifiers from a fixed set of annotations until invoked, and
 * returns whatever that computation yields, including null.
 */
package app.annotations

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt

class LazyAnnotationQualifiers(
  val context: LazyJavaResolverContext,
  val annotations: Annotations,
  ) : () -> JavaTypeQualifiersByElementType? {
  override fun invoke(): JavaTypeQualifiersByElementType? {
    // Recomputed on each invocation; no result is stored between calls.
    return ContextKt.computeNewDefaultTypeQualifiers(context, annotations)
  }
}
