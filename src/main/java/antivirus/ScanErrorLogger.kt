package antivirus

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger2

class ScanErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Logged at warning level only. The error is not rethrown here.
        Logger2.Forest.w(throwable, "scan error")
    }
}
