/*
 * Lets a view holder bind items to its view binding, where the payload-aware bind falls back to
 * the plain bind unless it is overridden.
 */
package adapter

import androidx.viewbinding.ViewBinding

interface ItemBinder<VB : ViewBinding, T> {
    val binding: VB

    fun bind(item: T){
        binding.bindItem(item)
    }

    fun bindFromAdapter(item: T, payloads: List<Any>){
        binding.bindItem(item, payloads)
    }

    fun unbind(){}

    fun VB.bindItem(item: T){}
    fun VB.bindItem(item: T, payloads: List<Any>) = bindItem(item)
}
