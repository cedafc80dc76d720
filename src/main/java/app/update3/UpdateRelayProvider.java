/*
 * Exposes UpdateReceiver's shared BehaviorSubject of update intents. New subscribers get the
 * latest intent it holds, then later ones.
 */
package app.update3;

import android.content.Intent;

import com.anchorfree.updatereceiver.UpdateReceiver;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import org.jetbrains.annotations.NotNull;

public final class UpdateRelayProvider {

    @NotNull
    public final BehaviorSubject<Intent> getUpdateRelay() {
        BehaviorSubject<Intent> updateRelay = UpdateReceiver.getUpdateRelay();
        return updateRelay;
    }
}
