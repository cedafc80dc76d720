/*
 * Runs one of eleven unrelated operations as an RxJava Action. The integer kind picks the
 * operation, and the branch casts the two stored values to the types it needs. Only the callers
 * keep each kind paired with the right value types, so a mismatch fails with ClassCastException
 * when run() is invoked, not when the object is built.
 */
package app.antivirus.scan

import timber.log.Timber
import app.di2.TrackingManager
import app.events.UcrEvent
import features.seen.SeenFeaturesRepositoryImpl
import app.safebrowsing3.SafeBrowsingSettingsViewModel
import app.safebrowsing3.SettingToggledEvent
import app.scan2.ScanResultDaoBase
import app.scan3.FullScanResultEntity
import app.validation2.ValidationField
import app.validation2.ValidationStatus
import app.auth2.UserRepository
import app.workers.ScanManager
import app.EliteApiWrapper
import api2.ApiResponseListener
import com.anchorfree.architecture.validation.FieldValidationException
import com.anchorfree.kraken.client.User
import gpr.tracking.GprTracker
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import java.time.Duration
import java.time.LocalDateTime
import java.time.temporal.Temporal
import kotlin.jvm.internal.Ref

internal class DispatchAction(
    private val kind: Int,
    private val o1: Any,
    private val o2: Any,
) : Action {

  /**
   * Only kind 3 throws the declared exception itself; the other branches pass on whatever their
   * callee throws.
   */
  @Throws(FieldValidationException::class)
  override fun run() {
    // Any kind outside 0 to 9, including negative values, falls to the else branch and saves a
    // feature set.
    when (kind) {
      0 -> (o1 as ScanTransformer).trackCancelled(o2 as Ref.LongRef)
      1 -> (o1 as SafeBrowsingSettingsViewModel).emitSafeBrowsingEnabled(o2 as SettingToggledEvent)
      2 -> (o1 as ScanResultDaoBase).createOrUpdate(o2 as FullScanResultEntity)
      // Compares the two strings by content and reports a password mismatch when they differ;
      // equal strings finish with no effect.
      3 -> if (o1 as String != o2 as String) throw FieldValidationException(ValidationField.PASSWORD, ValidationStatus.MISMATCH)
      4 -> (o1 as UserRepository).saveUser(o2 as User)
      5 -> (o1 as GprTracker).trackEventWithProperties(o2 as UcrEvent)
      6 -> (o1 as EliteApiWrapper).unregisterAttemptListener(o2 as ApiResponseListener)
      7 -> (o1 as ScanManager).cancelFullScan(o2 as Disposable)
      8 -> (o1 as TrackingManager).updateServerIp(o2 as UcrEvent)
      9 -> {
        // Reads the start time from the first ref and logs whole elapsed seconds; for example, a
        // start of 10:00:00 with now at 10:01:05 logs 65.
        val startingTime = o1 as Ref.ObjectRef<*>
        val entryCount = o2 as Ref.IntRef
        val duration = Duration.between(startingTime.element as Temporal, LocalDateTime.now())
        Timber.i("blacklist updated, ${entryCount.element} items, took ${duration.seconds} seconds")
      }
      else -> (o1 as SeenFeaturesRepositoryImpl).saveFeatures(o2 as Set<String>)
    }
  }
}
