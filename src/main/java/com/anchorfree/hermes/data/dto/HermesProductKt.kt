/*
 * Formats products as their count, then each shortLog, separated by commas.
 */
@file:JvmName("HermesProductKt")

package com.anchorfree.hermes.data.dto

val Collection<HermesProduct>.shortLog get() = "[${size}] products: ${joinToString { it.shortLog }}"
