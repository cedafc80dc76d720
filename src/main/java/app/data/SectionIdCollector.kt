/*
 * Emits one section's meta id as a string to the delegate for each SectionList received.
 */
package app.data

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.flow.FlowCollector

class SectionIdCollector constructor(
    private val delegate: FlowCollector<String>,
    private val section: ConfigSection
) : FlowCollector<SectionList> {
    override suspend fun emit(value: SectionList) {
        val sectionName = section.sectionName
        val filteredSection = value.getMetadataForSections(setOf(section))
        // The filtered result must map the section name to an object whose "meta" object holds a
        // primitive "id". A missing or differently typed step makes the cast throw.
        val id = (((filteredSection[sectionName] as JsonObject)["meta"] as JsonObject)["id"] as JsonPrimitive)
        delegate.emit(id.asString)
    }
}
