/*
 * Groups protobuf key-value entries into an Experiments2 map from each key to a list of typed
 * values, keeping repeated keys as several entries in input order.
 */
package api.converter

import app.model.Experiments2
import proto.api.KeyValueOuterClass
import timber.log.Timber

class KeyValueListConverter {

    fun convert(source: List<KeyValueOuterClass.KeyValue>): Experiments2 {
        val map = mutableMapOf<String, MutableList<Any?>>()
        for (keyValue in source) {
            // getOrPut creates the list the first time a key appears, so later entries with the
            // same key append to it.
            val list = map.getOrPut(keyValue.key) { mutableListOf<Any?>() }
            // For example "12" typed INTEGER becomes Int 12, while "1.5" typed INTEGER throws
            // NumberFormatException, which is logged and the string "1.5" kept; BOOLEAN never
            // throws, since any text other than "true" in any case gives false.
            val firstApply = runCatching {
                when (keyValue.dataType) {
                    KeyValueOuterClass.KeyValue.DataType.BOOLEAN -> {
                        keyValue.value?.toBoolean()
                    }
                    KeyValueOuterClass.KeyValue.DataType.INTEGER -> {
                        keyValue.value.toInt()
                    }
                    KeyValueOuterClass.KeyValue.DataType.FLOAT -> {
                        keyValue.value.toFloat()
                    }
                    else -> {
                        keyValue.value as Any
                    }
                }
            }
            firstApply.exceptionOrNull()?.also {
                Timber.Forest.e(it.message.orEmpty(), it)
            }
            // a value that fails to parse is kept as its raw string
            list.add(
                firstApply.getOrDefault(keyValue.value)
            )
        }
        return Experiments2(map = map)
    }
}
