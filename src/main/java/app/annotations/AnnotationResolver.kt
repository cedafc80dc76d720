package app.annotations

import descriptors.Annotations
import structure.AnnotationsOwner

/** Creates the [Annotations] of [annotationsOwner], resolved in this context. */
fun BindingContext.resolveAnnotations(annotationsOwner: AnnotationsOwner): Annotations {
  // Every call builds a new resolver; nothing is cached here.
  return BindingContextAnnotationResolver(this, annotationsOwner, false)
}
