/*
 * Single shared exception instance for TimeWall restriction, with a fixed message and no cause.
 */
package com.anchorfree.architecture.enforcers

object TimeWallConnectionRestrictedException : Exception("Connection restricted by TimeWall!")
