/*
 * Stands for an array whose component is a generic Type. Equality and hashing use only the
 * component type, so this matches any GenericArrayType with an equal component type.
 */
package error

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import kotlin.reflect.TypeImpl

internal class GenericArrayTypeImpl(private val elementType: Type) : GenericArrayType, TypeImpl {

    override fun getGenericComponentType(): Type = elementType

    override fun getTypeName() = "${typeToString(elementType)}[]"

    override fun equals(other: Any?): Boolean {
        return other is GenericArrayType && genericComponentType == other.genericComponentType
    }

    override fun hashCode(): Int {
        return genericComponentType.hashCode()
    }

    override fun toString(): String {
        return typeName
    }
}
