package app.annotations

import descriptors.AnnotationDescriptor
import mapping.JavaAnnotationMapper
import structure.JavaAnnotation

class AnnotationMapper(val resolver: BindingContextAnnotationResolver)
  : (JavaAnnotation) -> AnnotationDescriptor {
  /**
   * Each Java annotation is mapped or resolved using the resolver's context.
   */
  override fun invoke(annotation: JavaAnnotation): AnnotationDescriptor {
    return JavaAnnotationMapper.mapOrResolveJavaAnnotation(
      annotation,
      BindingContextAnnotationResolver.getContext(resolver),
      resolver.context
    )
  }
}
