/*
 * Extension helpers that convert between strings, Base64 and byte arrays, and format bytes as
 * colon-separated uppercase hex, which is also how SHA-1 digests are printed.
 */
package app.ui

import android.util.Base64
import java.security.MessageDigest
import java.util.Locale
import kotlin.text.Charsets

fun String.decodeBase64(): ByteArray = Base64.decode(this, Base64.DEFAULT)

fun String.decodeBase64ToString(): String = decodeBase64().toString(Charsets.UTF_8)

fun String.decodeBytemaskConfig(): String = decodeBase64ToString()

fun ByteArray.toBase64String(): String = Base64.encodeToString(this, Base64.DEFAULT)

/**
 * Переводит массив байтов в hex-строку вида AA:BB:CC.
 */
fun ByteArray.toHexString(): String {
    val result = StringBuilder(size * 2)

    forEachIndexed { index, element ->
        var h = Integer.toHexString(element.toInt())
        // Integer.toHexString sign-extends negative bytes, so -1 gives ffffffff and only the last
        // two digits are kept, while 10 gives a, which is padded to 0a.
        val l = h.length
        if (l == 1) h = "0$h"
        if (l > 2) h = h.substring(l - 2, l)
        h = h.uppercase(Locale.US)
        result.append(h)
        // No separator is added after the last byte, so [1, 2] formats as 01:02.
        if (index < size - 1) result.append(':')
    }

    return result.toString()
}

/**
 * Функция для получения SHA1 хеша
 */
fun ByteArray.toSha1String(): String = MessageDigest.getInstance("SHA1").digest(this).toHexString()
