/*
 * Factory that builds a view model by finding an initializer registered for the requested class
 * and calling it with the given extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerViewModelFactory(private vararg val initializers: ViewModelInitializer) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The last matching initializer wins; a result that is not a ViewModel counts as missing.
        var viewModel: T? = null
        for (initializer in initializers) {
            // The check uses ==, so only the exact class matches; a registration for a subclass or
            // supertype is never picked.
            if (initializer.clazz == modelClass) {
                @Suppress("UNCHECKED_CAST")
                viewModel = initializer.initializer(extras) as? T
            }
        }
        // Throws when nothing matched; for example, a factory built with no initializers always
        // throws here.
        return viewModel
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
