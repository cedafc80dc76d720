package app.screen

import android.view.View
import io.reactivex.rxjava3.functions.Consumer
import resultstate.SerializableModel

class DataEventConsumer(private val view: BaseView, private val contentView: View) : Consumer<SerializableModel> {
    override fun accept(newData: SerializableModel) {
        // Data is stored before relaying, so getDataNullable already returns the new value.
        view.data = newData
        view.dataRelay.accept(view.data)
        view.processData(contentView, newData)
    }
}
