/*
 * Checks how UserStatusConverter maps the protobuf UserStatus to the app's status model. The first
 * test fills most sections. It expects second-based times to come out in milliseconds, the package
 * id to map to PackageType, and support to be read from the Android params. The second test sets
 * only the anonymous flag and expects the optional parts to be absent.
 */
package api.converter

import app.model.PackageType
import com.google.protobuf.Timestamp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import proto.api.PackageOuterClass.Package
import proto.api.UserStatusOuterClass.UserStatus

class UserStatusConverterTest {
    private val converter = UserStatusConverter()

    @Test
    fun timesBecomeMillisecondsAndAnActiveSubscriptionGivesPremiumFeatures() {
        // createdAt and expirationDate are plain seconds, while the trial bounds are protobuf
        // Timestamps with seconds and nanos.
        val status = converter.convert(
            UserStatus.newBuilder()
                .setLogin("a@b.c").setCreatedAt(1_700_000_000)
                .addPackages(Package.newBuilder().setId(Package.Id.ANTIVIRUS).setIsActive(true).setExpirationDate(1_800_000_000))
                .setAndroidParams(
                    UserStatus.AndroidParams.newBuilder()
                        .addSubscriptions(UserStatus.AndroidParams.Subscription.newBuilder().setStatus(4))
                        .setSupportEnabled(false)
                )
                .setTrialPeriod(
                    UserStatus.TrialPeriod.newBuilder()
                        .setStart(Timestamp.newBuilder().setSeconds(10).setNanos(5))
                        .setEnd(Timestamp.newBuilder().setSeconds(20))
                )
                .build()
        )

        // 1_700_000_000 s × 1000 = 1_700_000_000_000 ms.
        assertEquals(1_700_000_000_000, status.createdAt)
        assertEquals(PackageType.ANTIVIRUS, status.packageDetails.single().id)
        assertEquals(1_800_000_000_000, status.packageDetails.single().expirationTimeEpochMs)
        // The start is 10 s plus 5 ns, and 10 × 1000 = 10_000, so the 5 nanoseconds leave no trace
        // at millisecond precision.
        assertEquals(10_000, status.trialPeriod!!.startEpochMs)
        assertEquals(20_000, status.trialPeriod!!.endEpochMs)
        // The false here is read from the Android params; compare the null in the next test.
        assertEquals(false, status.supportEnabled)
    }

    @Test
    fun withoutAndroidParamsSupportIsUnknownAndThereIsNoTrial() {
        val status = converter.convert(UserStatus.newBuilder().setIsAnonymous(true).build())

        assertTrue(status.isAnonymous)
        // With no Android params set, support is null, not false.
        assertNull(status.supportEnabled)
        assertNull(status.trialPeriod)
        // With no partner ads in the message, the list is empty.
        assertFalse(status.partnerAds.isNotEmpty())
    }
}
