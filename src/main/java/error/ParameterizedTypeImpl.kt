/*
 * Stands for a generic type built from a raw class, an optional owner type and a list of type
 * arguments. The list is copied into an array, and equality, hashing and the printed name all come
 * from these three values.
 */
package error

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.TypeImpl
import java.util.Arrays

internal class ParameterizedTypeImpl(
    private val rawType: Class<*>,
    private val ownerType: Type?,
    typeArguments: List<Type>
) : ParameterizedType, TypeImpl {
    private val typeArguments: Array<Type>

    init {
        this.typeArguments = typeArguments.toTypedArray()
    }

    override fun getActualTypeArguments() = typeArguments

    override fun getOwnerType(): Type? = ownerType

    override fun getRawType() = rawType

    override fun equals(other: Any?): Boolean {
        return other is ParameterizedType && rawType == other.rawType && ownerType == other.ownerType && Arrays.equals(actualTypeArguments, other.actualTypeArguments)
    }

    override fun hashCode(): Int {
        // The owner adds 0 to the hash when it is null, and the argument array is hashed by its
        // contents.
        return rawType.hashCode() xor (if (ownerType != null) ownerType.hashCode() else 0) xor Arrays.hashCode(actualTypeArguments)
    }

    /**
     * With an owner, the name is typeToString(owner), then "$", then the raw class's simple name.
     * Arguments follow inside "<>", separated by ", ", and a type with no arguments gets no
     * brackets.
     */
    override fun getTypeName() = StringBuilder().apply {
        ownerType?.let {
            append(typeToString(it))
            append("$")
            append(rawType.simpleName)
        } ?: append(typeToString(rawType))

        if (typeArguments.isNotEmpty()) {
            typeArguments.joinTo(this, ", ", "<", ">", transform = {
                typeToString(it)
            })
        }
    }.toString()

    override fun toString(): String {
        return typeName
    }
}
