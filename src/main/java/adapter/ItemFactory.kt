/*
 * Maps item classes to RecyclerView view types and builds the matching view holders from the
 * creator map. View types are the iteration indices of the map's keys and are assigned once at
 * construction. eventRelay defaults to a new PublishRelay for each factory.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.Relay
import com.jakewharton.rxrelay3.PublishRelay
import kotlin.reflect.KClass

abstract class ItemFactory(
    private val itemTypeToVHCreatorMap: Map<KClass<out Any>, (LayoutInflater, ViewGroup) -> RecyclerView.ViewHolder>,
    val eventRelay: Relay<Any> = PublishRelay.create()
) {

    private val viewTypeToItemClassMap: MutableMap<Int, KClass<out Any>>
    private val itemClassMapToViewTypeMap: MutableMap<KClass<out Any>, Int>

    init {
        viewTypeToItemClassMap = mutableMapOf()
        itemClassMapToViewTypeMap = mutableMapOf()
        // For example, keys [A, B] give A→0 and B→1, so the two maps stay exact inverses of each
        // other.
        itemTypeToVHCreatorMap.keys.forEachIndexed { idx, v ->
            viewTypeToItemClassMap[idx] = v
            itemClassMapToViewTypeMap[v] = idx
        }
    }


    /**
     * Both an unknown view type and a missing creator throw IllegalStateException instead of
     * returning null.
     */
    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = (viewTypeToItemClassMap[viewType]
        ?: error("not registered element are passed to adapter! This is an implementation issue"))
        .let(itemTypeToVHCreatorMap::get)
        ?.invoke(LayoutInflater.from(parent.context), parent)
        ?: error("can't find corresponding ViewHolder creator for " +
                "${viewTypeToItemClassMap[viewType]}, check the vhCreatorMap override")

    /**
     * The lookup uses the exact runtime class, so a subclass of a registered class is not matched.
     */
    fun <T: Any> getItemViewType(item: T): Int = itemClassMapToViewTypeMap[item::class]
        ?: error("unexpected missing of the $item item type, check the vhCreatorMap override")

}
