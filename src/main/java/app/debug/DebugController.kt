/*
 * Shows a debug screen whose layout is chosen at run time. The layout id travels in DebugExtras
 * through the fragment's bundle and is read lazily when the binding is inflated.
 */
package app.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.injection.ViewBindingHolder
import ui.fragment.BindingFragment

class DebugController(bundle: Bundle) : BindingFragment<ViewBindingHolder>(bundle) {

    constructor(extras: DebugExtras) : this(extras.toBundle(null))

    private val layoutId by lazy { (extras as DebugExtras).layoutId }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): ViewBindingHolder {
        val subBinding = ViewBindingHolder(inflater.inflate(layoutId, container, false))
        return subBinding
    }

    override val screenName = "Debug"
}
