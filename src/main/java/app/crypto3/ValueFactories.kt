/*
 * Extension shorthands that wrap a String as an EncryptedValue or a PlainValue.
 */
package app.crypto3

fun String.asEncryptedValue(): EncryptedValue = EncryptedValue(this)

fun String.asPlainValue(): PlainValue = PlainValue(this)
