/*
 * IllegalStateException with a fixed message; a new instance is created for each throw.
 */
package com.anchorfree.architecture.usecase

class PassWatchNotInstalledException : IllegalStateException("PassWatch app needs to be installed")
