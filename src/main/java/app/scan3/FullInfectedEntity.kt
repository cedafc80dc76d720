/*
 * Pairs a flat infected record with its malware entries, delegating the remaining AppInfo and
 * FlatInfectedEntity2 members to that record.
 */
package app.scan3

import android.net.Uri
import app.appinfo.AppInfo

data class FullInfectedEntity(

    val infected: FlatInfectedEntity,

    override val malwareEntities: List<MalwareEntity>) : AppInfo by infected, FlatInfectedEntity2 by infected {

    
    override val iconUri: Uri?
        get() = infected.iconUri

    override val size: Long
        get() = infected.size

    val isIgnored: Boolean
        get() = infected.isIgnored
}
