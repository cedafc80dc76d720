/*
 * Holds a path and a scheme, which defaults to "https".
 */
package com.anchorfree.hermes.data.dto

data class HermesGprProviderConfig(

    val gprPath: String,

    val scheme: String = "https"
)
