package app.screen

import android.view.View
import io.reactivex.rxjava3.functions.Consumer
import resultstate.SerializableModel

class DataEventConsumer<D : SerializableModel>(private val view: BaseView<*, D, *>, private val contentView: View) : Consumer<D> {
    override fun accept(newData: D) {
        // Data is stored before relaying, so dataNullable already returns the new value.
        view.data = newData
        view.dataRelay.accept(view.data)
        view.processData(contentView, newData)
    }
}
