/*
 * Builds JavaTypeAttributes from a TypeUsage plus optional flags.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility

/**
 * Flexibility is always INFLEXIBLE. A given upper-bound parameter becomes a one-element set,
 * otherwise null is passed, and the final argument is always null.
 */
internal fun TypeUsage.toAttributes(
        isForAnnotationParameter: Boolean = false,
        isRaw: Boolean = false,
        upperBoundForTypeParameter: TypeParameterDescriptor? = null
): JavaTypeAttributes = JavaTypeAttributes(this, JavaTypeFlexibility.INFLEXIBLE, isRaw, isForAnnotationParameter, upperBoundForTypeParameter?.let { setOf(it) }, null)
