/*
 * Dagger binding that exposes the DeviceInfo instance as the DeviceInfoSource interface, with no
 * wrapping.
 */
package device

import app.features.DeviceInfo
import app.features.DeviceInfoSource
import dagger.Module
import dagger.Provides

@Module
class DeviceInfoModule {

    @Provides
    internal fun deviceInfoRepository(repository: DeviceInfo): DeviceInfoSource {
        return repository
    }
}
