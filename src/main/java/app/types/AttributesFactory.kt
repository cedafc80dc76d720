package app.types

import bn.m3_2
import ll.j2_2

/**
 * A given upper bound becomes the only entry of visitedTypeParameters; null leaves that set null.
 */
internal fun m3_2.toAttributes(
        isForAnnotationParameter: Boolean = false,
        isRaw: Boolean = false,
        upperBoundForTypeParameter: j2_2? = null
): Attributes = Attributes(this, isRaw = isRaw, isForAnnotationParameter = isForAnnotationParameter, visitedTypeParameters = upperBoundForTypeParameter?.let { setOf(it) })
