/*
 * Adds Kotlin-style helpers to Guava's Optional that are built on the nullable value, so an absent
 * Optional behaves like null.
 */
@file:JvmName("e1_2")

package com.google.common.base

/**
 * Only a present Optional yields a value; an absent one reads as null.
 */
inline val <T> Optional<T>.value: T?
    get() = orNull()

/**
 * Null becomes absent, and anything else becomes present.
 */
fun <T : Any> T?.asOptional(): Optional<T> = Optional.fromNullable(this)

fun <T> Optional<T>.asIterable(): Iterable<T> =
    value.let {
        // Gives an empty list when absent and a one-element list otherwise.
        listOfNotNull(it)
    }

inline fun <T> Optional<T>.filter(predicate: (T) -> Boolean): Optional<T> =
    value?.takeIf(predicate)?.let { this } ?: Optional.absent()

inline fun <T> Optional<T>.ifPresent(consumer: (T) -> Unit) {
    value?.also(consumer)
}

/**
 * An absent receiver skips mapper and returns absent.
 */
inline fun <T, U> Optional<T>.flatMap(mapper: (T) -> Optional<U>): Optional<U> =
    value?.let(mapper) ?: Optional.absent()

/**
 * other runs only when the Optional is absent.
 */
inline fun <T> Optional<T>.orElse(other: () -> T): T = value ?: other()

inline fun <T, U> Optional<T>.map(mapper: (T) -> U): Optional<U> =
    value?.let { Optional.of(mapper(it)) } ?: Optional.absent()
