/*
 * RxJava Action that, when run, calls one of two static BlacklistRepository callbacks on the
 * repository it was built with, picking the callback by an int code.
 */
package app.safebrowsing2;

import io.reactivex.rxjava3.functions.Action;

public final class SwitchAction implements Action {
    public final int code;
    public final BlacklistRepository owner;

    public SwitchAction(BlacklistRepository blacklistRepository, int i) {
        this.code = i;
        this.owner = blacklistRepository;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                BlacklistRepository.processAdditions$lambda$2$lambda$0(this.owner);
                return;
            // Only code 0 selects the first callback; every other value, not just 1, falls through
            // to the second.
            default:
                BlacklistRepository.processAdditions$lambda$2$lambda$1(this.owner);
                return;
        }
    }
}
