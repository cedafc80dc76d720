/*
 * A stateless function that inflates a WhitelistItemViewHolder; WhitelistItemFactory maps
 * WhitelistItem to it so the adapter can create rows.
 */
package app.nornezo

import android.view.LayoutInflater
import android.view.ViewGroup

internal object ViewHolderFactory : (LayoutInflater, ViewGroup) -> WhitelistItemViewHolder {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup): WhitelistItemViewHolder {
        return WhitelistItemViewHolder(inflater, container)
    }
}
