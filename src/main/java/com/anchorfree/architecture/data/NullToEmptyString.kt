/*
 * Moshi qualifier, kept at runtime so Moshi can find it, that selects NullToEmptyStringAdapter.
 */
package com.anchorfree.architecture.data

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NullToEmptyString
