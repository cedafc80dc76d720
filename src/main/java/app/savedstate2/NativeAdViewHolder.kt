package app.savedstate2

/** A loaded native ad, as the lists place it in a row (the ad repositories' SupportTag). */
typealias NativeAdViewHolder = app.product.SupportTag
