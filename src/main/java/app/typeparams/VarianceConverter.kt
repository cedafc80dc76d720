package app.typeparams

import kotlin.reflect.jvm.internal.impl.types.Variance

/**
 * The when is exhaustive over the enum, so adding a constant breaks compilation here.
 */
fun Variance.convertVariance(): Variance =
    when (this) {
        Variance.INVARIANT -> Variance.INV
        Variance.IN_VARIANCE -> Variance.IN
        Variance.OUT_VARIANCE -> Variance.OUT
    }
