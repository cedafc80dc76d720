/*
 * Returns the first type argument of the first interface the class directly implements, e.g.
 * String for Comparator<String>; otherwise throws IllegalArgumentException.
 */
package app.ui

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

fun Any.getInterfaceGenericType(): Type {
    javaClass.genericInterfaces.apply {
        if (isNotEmpty()) {
            val firstGenericInterface = this[0]
            if (firstGenericInterface is ParameterizedType) {
                firstGenericInterface.actualTypeArguments.let {
                    if (it.isNotEmpty()) {
                        return it[0]
                    }
                }
            }
        }
        throw IllegalArgumentException("Object has no interface with generic")
    }
}
