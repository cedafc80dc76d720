/*
 * Empty abstract base type with no members; RawResLottieAnimation extends it.
 */
package animation;

public abstract class LottieAnimation {
}
