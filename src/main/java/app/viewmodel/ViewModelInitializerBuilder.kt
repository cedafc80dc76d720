/*
 * Collects initializers one at a time and turns them into a factory that serves requests by exact
 * class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelInitializerBuilder {
    private val initializers: MutableList<ViewModelInitializer> = mutableListOf()

    fun <T:ViewModel> addInitializer(clazz:KClass<T>, initializer:(CreationExtras)-> T){
        // If the same class is added twice, both entries are stored, and the factory's last-match
        // rule means the later one is used.
        initializers.add(ViewModelInitializer(clazz.java as Class<ViewModel>, initializer))
    }

    fun build() : ViewModelProvider.Factory{
        // toTypedArray copies the list, so initializers added after build do not reach an already
        // built factory.
        return InitializerViewModelFactory( * initializers.toTypedArray())
    }
}
