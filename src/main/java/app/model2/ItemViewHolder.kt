package app.model2

import androidx.viewbinding.ViewBinding

/**
 * The holder type the settings rows' factories name: a settings row holder binding items of T.
 */
internal typealias ItemViewHolder<T> = SettingViewHolder<out ViewBinding, T>
