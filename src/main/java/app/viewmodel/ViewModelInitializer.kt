/*
 * Pairs a view model class with the function that builds it from creation extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelInitializer(
    internal val clazz: Class<ViewModel>,
    internal val initializer: (extras: CreationExtras)-> ViewModel
)
