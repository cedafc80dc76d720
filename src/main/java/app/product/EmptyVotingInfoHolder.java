/*
 * Stateless holder whose getter returns ZendeskVotingInfo.getEmpty(), the empty voting info,
 * without storing it.
 */
package app.product;

import com.anchorfree.architecture.data.ZendeskVotingInfo;

import org.jetbrains.annotations.NotNull;

public final class EmptyVotingInfoHolder {
    public EmptyVotingInfoHolder() {
    }

    @NotNull
    public final ZendeskVotingInfo getEMPTY() {
        return ZendeskVotingInfo.getEmpty();
    }
}
