/*
 * Turns each Java annotation into an annotation descriptor, usable anywhere a function from
 * JavaAnnotation to AnnotationDescriptor is expected.
 */
package app.annotations

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation

class AnnotationMapper(val resolver: LazyJavaAnnotations)
  : (JavaAnnotation) -> AnnotationDescriptor {
  override fun invoke(annotation: JavaAnnotation): AnnotationDescriptor {
    // Both context arguments come from the same resolver, so every mapped annotation is resolved
    // against that one instance's state.
    return JavaAnnotationMapper.mapOrResolveJavaAnnotation(
      annotation,
      LazyJavaAnnotations.getContext(resolver),
      resolver.context
    )
  }
}
