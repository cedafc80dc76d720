/*
 * Defers erasing a type parameter's upper bound until invoked, as a zero-argument function object.
 * invoke asks the resolver's erasure helper for the bound and passes the stored attributes,
 * adjusted with the erasure owner's default type and a raw flag.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeResolver

// Computes the erased upper bound of a type parameter on demand
internal class ErasedBoundLazy(
    val owner: JavaTypeResolver,
    val typeParameter: TypeParameterDescriptor,
    val attributes: JavaTypeAttributes,
    val erasureOwner: TypeConstructor,
    val flexibility: ErasureTypeAttributes
) : Lambda<KotlinType>(0), Function0<KotlinType> {
    override fun invoke(): KotlinType {
        // The cast throws if flexibility is not a JavaTypeAttributes. A null declaration
        // descriptor passes a null default type.
        val erasedUpperBound = JavaTypeResolver.erasureOf(owner)
            .getErasedUpperBound(
                typeParameter,
                attributes
                    .withDefaultType(erasureOwner.declarationDescriptor?.defaultType)
                    .markIsRaw((flexibility as JavaTypeAttributes).a())
            )
        return erasedUpperBound
    }
}
