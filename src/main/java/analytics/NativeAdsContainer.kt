package analytics

/** A loaded native ad, as NativeAdsRepository streams it (ScanResultsUiData.nativeAdDataOptional). */
typealias NativeAdsContainer = app.product.SupportTag
