/*
 * Single shared ad failure instance with one fixed message and no cause.
 */
package com.anchorfree.architecture.data.exception

object NoAdLoadedException : AdException("Ad is not loaded during 3 seconds")
