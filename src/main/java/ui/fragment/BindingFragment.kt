/*
 * A simpler base screen that holds a ViewBinding created by the subclass. inflateView stores the
 * binding and returns its root, postCreateView runs afterViewCreated on it, and onDestroyView
 * clears it. Unlike AsyncBindingFragment, it has no data or event hooks. Its context is read from
 * the binding root, so context also throws once the binding is cleared.
 */
package ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.screen2.BaseScreen
import navargs.NavigationArgs
import androidx.viewbinding.ViewBinding

/**
 * Screen for inflating layouts using ViewBinding, created by the abstract function [createBinding].
 * Also provides very lightweight wrapper around [ViewBinding]
 */
abstract class BindingFragment<VB : ViewBinding> : BaseScreen {

    var bindingNullable: VB? = null

    /**
     * Converts the NavigationArgs with toBundle(null) and delegates to the Bundle constructor.
     */
    constructor(extras: NavigationArgs) : this(extras.toBundle(null))

    constructor(bundle: Bundle) : super(bundle)

    final override fun postCreateView(view: View) {
        super.postCreateView(view)
        binding.afterViewCreated()
    }

    final override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        val binding = createBinding(inflater, container)
        bindingNullable = binding
        return binding.root
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup): VB

    open fun VB.afterViewCreated() {
    }

    val binding: VB
        get() {
        return requireNotNull(bindingNullable)
        }

    /**
     * Valid only while the binding exists, between inflateView and onDestroyView.
     */
    val context: Context
        get() {
        return binding.root.context
        }

    override fun onDestroyView(view: View) {
        bindingNullable = null
        super.onDestroyView(view)
    }
    
}
