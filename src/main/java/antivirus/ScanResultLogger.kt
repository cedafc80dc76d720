package antivirus

import app.scan4.ScanResult
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger2

class ScanResultLogger : Consumer<ScanResult> {
    override fun accept(result: ScanResult) {
        Logger2.Forest.d("scanMalware result: $result")
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every subscriber.
         */
        val instance: ScanResultLogger = ScanResultLogger()
    }
}
