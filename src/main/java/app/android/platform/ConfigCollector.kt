package app.android.platform

import android.content.Context
import app.packages.Packages
import app.ui.isPackageInstalled

/**
 * Answers package queries through the given context's package manager.
 */
class ConfigCollector(private val context: Context) : Packages {
    override fun isPackageInstalled(packageName: String): Boolean = context.isPackageInstalled(packageName)
}
