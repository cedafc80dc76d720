/*
 * Stateless function object that creates a ProfileItemViewHolder from an inflater and parent; the
 * profile menu factory registers it for ProfileMenuItem.
 */
package app.profilemenu

import android.view.LayoutInflater
import android.view.ViewGroup

internal object ProfileMenuItemViewHolderFactory : Function2<LayoutInflater, ViewGroup, ProfileItemViewHolder> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ProfileItemViewHolder {
        return ProfileItemViewHolder(inflater, parent)
    }
}
