/*
 * Uses each AdapterItem's id as the key for ItemAdapter's diff callback.
 */
package adapter

internal object ItemIdSelector : (AdapterItem) -> Any? {
    override fun invoke(item: AdapterItem): Any? = item.id
}
