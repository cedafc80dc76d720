/*
 * An unchecked exception holding an integer errorCode; because it is a data class, equality
 * compares that code.
 */
package com.anchorfree.architecture.ads

data class AdLoadException(val errorCode: Int) : RuntimeException()
