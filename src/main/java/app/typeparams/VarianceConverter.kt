package app.typeparams

import model.TypeVariance

/**
 * The when is exhaustive over the enum, so adding a constant breaks compilation here.
 */
fun TypeVariance.convertVariance(): Variance =
    when (this) {
        TypeVariance.INVARIANT -> Variance.INV
        TypeVariance.IN_VARIANCE -> Variance.IN
        TypeVariance.OUT_VARIANCE -> Variance.OUT
    }
