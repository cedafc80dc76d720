package app.types

import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

/**
 * A given upper bound becomes the only entry of visitedTypeParameters; null leaves that set null.
 */
internal fun TypeUsage.toAttributes(
        isForAnnotationParameter: Boolean = false,
        isRaw: Boolean = false,
        upperBoundForTypeParameter: TypeParameterDescriptor? = null
): Attributes = Attributes(this, isRaw = isRaw, isForAnnotationParameter = isForAnnotationParameter, visitedTypeParameters = upperBoundForTypeParameter?.let { setOf(it) })
