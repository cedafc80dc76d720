/*
 * Each ScanTask is one step posted to a Handler, and run casts target and argument by kind, so a
 * pair that does not match its kind throws ClassCastException when the step runs. Steps pass state
 * on through the ScanManager fields they write and through the ScanResult given to scanListener.
 */
package scanner

import android.os.Environment
import android.os.Handler
import android.util.Log
import app.util3.FileEnumerator
import com.obvivik.scan.db.QuarantineItem
import virusdefender.ScanResult
import virusdefender.ThreatInfo

/**
 * The scanner's deferred steps, selected by [kind]: 19 lists the installed apps and the files of
 * external storage and starts the file scan; 20 reports a stopped scan; 21 reads the found threats,
 * quarantines them when asked and posts 22, which reports the finished scan; 23 stores a
 * quarantine record.
 */
class ScanTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Kinds other than 19 to 23 do nothing.
        when (kind) {
            19 -> {
                val scanManager = target as ScanManager
                val handler = argument as Handler
                // Zeroed before listing, so a failure while listing leaves 0 rather than the last
                // run's total.
                scanManager.pendingCount = 0
                scanManager.ignoredThreats = scanManager.context.packageManager.getInstalledApplications(0)
                Log.v("app size--", "" + scanManager.ignoredThreats.size)
                // Every file found under external storage becomes recoverThreats, alongside the
                // installed apps kept in ignoredThreats.
                val filesInDirectory = FileEnumerator.getFilesInDirectory(Environment.getExternalStorageDirectory())
                Log.v("file count--", "" + filesInDirectory.size)
                scanManager.recoverThreats = filesInDirectory
                Log.v("app rest size--", "" + scanManager.recoverThreats.size)
                // Example: 120 apps and 3,000 files give pendingCount 3,120, the figure step 21
                // writes as the file-scan total.
                scanManager.pendingCount = scanManager.recoverThreats.size + scanManager.ignoredThreats.size
                // ScanActionTask with 5 carries the scan on one second later on the same handler.
                handler.postDelayed(ScanActionTask(scanManager, 5), 1000L)
            }
            20 -> {
                val threatListTask = target as ThreatListTask
                val arrayList = argument as ArrayList<ThreatInfo>
                val scanManager2 = threatListTask.scanner
                scanManager2.scanRunning = false
                scanManager2.scanListener.showMessage("Scan Stopped")
                val scanResult = ScanResult()
                scanResult.setStopFullScan(true)
                // scanState is reported as the scanned-file total; ScanResultsCompanion sets it to
                // 0 between runs.
                scanResult.setTotalScannedFile(scanManager2.scanState)
                scanResult.setDetectedThreatsArrayList(arrayList)
                scanManager2.scanListener.onScanCancel(scanResult)
            }
            21 -> {
                val scanScheduleTask = target as ScanScheduleTask
                val handler2 = argument as Handler
                val scanManager3 = scanScheduleTask.scanner
                val uniqueThreatList = scanManager3.database.getUniqueThreatList("0")
                val summary = "Total file scan :" + scanManager3.pendingCount + " Threat Found :" + uniqueThreatList.size
                StorageUtils.generateNoteOnSD(scanManager3.context, "", summary, 1)
                // Auto-quarantine happens only when useDatabaseCache is set: threats of type "1"
                // are only logged, and all others go to quarantineSingleThreat with true.
                if (scanManager3.useDatabaseCache) {
                    for (threat in uniqueThreatList) {
                        val threatInfo = threat as ThreatInfo
                        if ("1" == threatInfo.type) {
                            Log.d("Scanner", "skip app threat auto quarantine " + threatInfo.name)
                        } else {
                            scanManager3.quarantineSingleThreat(threatInfo, true)
                            Log.d("Scanner", "auto quarantined " + threatInfo.name)
                        }
                    }
                }
                // Step 22 receives this same list, posted 1 ms later so the report comes after
                // this step.
                handler2.postDelayed(ScanTask(22, scanScheduleTask, uniqueThreatList), 1L)
                // postDelayedAction is called right after posting, before step 22 has run.
                ScanManager.postDelayedAction(scanManager3)
            }
            22 -> {
                val scanScheduleTask2 = target as ScanScheduleTask
                val arrayList2 = argument as ArrayList<ThreatInfo>
                val scanManager4 = scanScheduleTask2.scanner
                scanManager4.scanListener.showMessage("Scan finished")
                val scanResult2 = ScanResult()
                // Same ScanResult as step 20, but with the stop flag false and delivered through
                // onScanComplete.
                scanResult2.setStopFullScan(false)
                scanResult2.setTotalScannedFile(scanManager4.scanState)
                scanResult2.setDetectedThreatsArrayList(arrayList2)
                scanManager4.scanListener.onScanComplete(scanResult2)
            }
            23 -> (target as VirusScanner).scanDatabase.insertInToQuarantine(argument as QuarantineItem)
        }
    }
}
