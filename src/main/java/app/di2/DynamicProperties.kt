/*
 * Groups token, network, user, config-source, experiment, server, settings and location values; as
 * a data class, its equality compares all eight fields.
 */
package app.di2

import com.anchorfree.architecture.data.ServerLocation
import tracking.source.CdmsSource

data class DynamicProperties(
    val maskedToken: String,
    val networkHash: String,
    val userProperties: UserProperties,
    val sdConfigSource: CdmsSource,
    val ucrExperiments: String,
    val serverIp: String,
    val settingsProperties: SettingsProperties,
    val currentLocation: ServerLocation
)
