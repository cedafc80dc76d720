/*
 * Data-class exception whose permission name also appears in its message text.
 */
package com.anchorfree.errors

data class PermissionNotGrantedException(val permission: String) : Exception("Permission not granted $permission")
