/*
 * Value type that wraps one int, rawRes, as a LottieAnimation; equality, hashing and text form all
 * depend on that single int.
 */
package animation;

import org.jetbrains.annotations.NotNull;

public final class RawResLottieAnimation extends LottieAnimation {

    public final int rawRes;

    public RawResLottieAnimation(int i) {
        this.rawRes = i;
    }

    @NotNull
    public final RawResLottieAnimation copy(int i) {
        return new RawResLottieAnimation(i);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true at once; otherwise only another RawResLottieAnimation with the
        // same rawRes is equal, so null gives false.
        if (this != obj) {
            if (obj instanceof RawResLottieAnimation) {
                if (this.rawRes == ((RawResLottieAnimation) obj).rawRes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses only rawRes, so it stays consistent with equals.
        return Integer.hashCode(this.rawRes);
    }

    @NotNull
    public String toString() {
        return "RawResLottieAnimation(rawRes=" + this.rawRes + ")";
    }
}
