/*
 * Single shared restriction exception instance, with a fixed message and no cause.
 */
package com.anchorfree.architecture.enforcers

object VpnConnectionRestrictedException : Exception("Connection restricted!")
