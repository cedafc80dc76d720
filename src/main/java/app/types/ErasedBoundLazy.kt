package app.types

import am.j_2
import bn.p2_2
import bn.y0_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import ll.j2_2
import ql.b0_2

// Computes the erased upper bound of a type parameter on demand
internal class ErasedBoundLazy(
    val owner: TypeEraser,
    val typeParameter: j2_2,
    val attributes: Attributes,
    val erasureOwner: p2_2,
    val flexibility: j_2
) : Lambda<y0_2>(0), Function0<y0_2> {
    /**
     * Recomputed on every invoke; nothing is cached.
     */
    override fun invoke(): y0_2 {
        // The default type is null when erasureOwner has no descriptor; the cast throws if
        // flexibility is another type.
        val erasedUpperBound = TypeEraser.erasureOf(owner)
            .getErasedUpperBound(
                typeParameter,
                attributes
                    .withDefaultType(erasureOwner.declarationDescriptor?.defaultType)
                    .markIsRaw((flexibility as b0_2).a())
            )
        return erasedUpperBound
    }
}
