/*
 * Defers computing default type qualifiers from a declaration's annotations until invoked,
 * possibly returning null.
 */
package app.annotations

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt

class LazyDefaultQualifiers(
  val context: LazyJavaResolverContext,
  val method: DeclarationDescriptor,
) : () -> JavaTypeQualifiersByElementType? {
  override fun invoke(): JavaTypeQualifiersByElementType? {
    // The annotations are read from the descriptor at call time, not at construction, so each
    // invocation sees that descriptor's annotations as they are then.
    return ContextKt.computeNewDefaultTypeQualifiers(context, method.annotations)
  }
}
