/*
 * Identifies a LottieAnimation by asset name, with data-class value equality.
 */
package animation

data class AssetLottieAnimation(val assetName: String) : LottieAnimation()
