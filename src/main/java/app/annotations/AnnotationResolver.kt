/*
 * Wraps a Java element's annotations in a LazyJavaAnnotations bound to the calling resolver
 * context.
 */
package app.annotations

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner

/** Creates the [Annotations] of [annotationsOwner], resolved in this context. */
fun LazyJavaResolverContext.resolveAnnotations(annotationsOwner: JavaAnnotationOwner): Annotations {
  // A new wrapper is built on every call and nothing is cached, so callers wanting one shared
  // Annotations instance must keep it themselves.
  return LazyJavaAnnotations(this, annotationsOwner, false)
}
