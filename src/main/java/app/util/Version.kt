/*
 * Represents version 1.major.minor. Ordering, equality and hashing all come from one packed
 * integer, and each component must lie in 0..255.
 */
package app.util

class Version(val major: Int, val minor: Int) : Comparable<Version> {
	init {
		require(!(1 !in 0..255 || major !in 0..255 || minor !in 0..255)) { "Version components are out of range: 1.$major.$minor" }
	}
	
	// encodes 1.major.minor as one comparable number
	val code: Int = (1 shl 16) + (major shl 8) + minor
	
	override operator fun compareTo(other: Version): Int {
		// For 1.2.3 against 1.2.10 the codes are 66051 and 66058, so the result is -7.
		return code - other.code
	}
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		val version = other as? Version ?: return false
		return code == version.code
	}
	
	override fun hashCode(): Int {
		return code
	}
	
	override fun toString(): String {
		return "1.$major.$minor"
	}
	
	companion object {
		@JvmField
		val CURRENT: Version = get()
	}
}
