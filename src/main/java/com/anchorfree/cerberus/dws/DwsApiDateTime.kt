/*
 * Moshi qualifier that routes LocalDateTime fields to DwsDateJsonAdapter.
 */
package com.anchorfree.cerberus.dws

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DwsApiDateTime
