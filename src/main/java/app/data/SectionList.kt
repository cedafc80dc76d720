/*
 * Holds parsed config sections keyed by section name, together with per-section metadata and
 * experiments. withSectionsJson merges a server response into a new copy, parsing each section to
 * the type its registry entry declares. filter narrows all three maps to chosen names, and the
 * metadata helpers turn stored metadata back into JSON.
 */
package app.data

import com.anchorfree.hermes.data.dto.CdmsConfigResponse
import com.anchorfree.hermes.data.dto.Experiment
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import timber.log.Timber

data class SectionList(
    @SerializedName("sections_map")
    val sectionsMap: Map<String, Any>,
    @SerializedName("metadata_map")
    val metadataMap: Map<String, JsonElement>,
    @SerializedName("experiments_map")
    val experimentsMap: Map<String, Experiment?>,
) {
    val allSections: Map<String, Any>
        get() = sectionsMap

    fun isEmpty(): Boolean = sectionsMap.isEmpty()

    /**
     * Keeps the entries of all three maps whose key is the sectionName of a given section. A name
     * absent from a map is simply missing from the result.
     */
    fun filter(sections: List<ConfigSection>): SectionList {
        val keys: Set<String> = sections.map { it.sectionName }.toSet()
        val filteredSections: MutableMap<String, Any> = mutableMapOf()
        for ((key, value) in sectionsMap) {
            if (keys.contains(key)) {
                filteredSections[key] = value
            }
        }

        val filteredMetadata: MutableMap<String, JsonElement> = mutableMapOf()
        for ((key, value) in metadataMap) {
            if (keys.contains(key)) {
                filteredMetadata[key] = value
            }
        }

        val filteredExperiments: MutableMap<String, Experiment?> = mutableMapOf()
        for ((key, value) in experimentsMap) {
            if (keys.contains(key)) {
                filteredExperiments[key] = value
            }
        }

        return SectionList(filteredSections, filteredMetadata, filteredExperiments)
    }

    /**
     * Produces {name: {"meta": ...}} for every requested section. When no metadata is stored it
     * uses an empty object, so each requested name still appears.
     */
    fun getMetadataForSections(sectionDescriptors: Set<ConfigSection>): JsonObject {
        val result = JsonObject()
        for (descriptor in sectionDescriptors) {
            val metaObj = JsonObject()
            metaObj.add("meta", metadataMap[descriptor.sectionName] ?: JsonObject())
            result.add(descriptor.sectionName, metaObj)
        }
        return result
    }

    fun getMetadataJsonString(): String {
        val result = JsonObject()
        for ((key, value) in metadataMap) {
            result.add(key, value)
        }

        val s = result.toString()
        Timber.Forest.v("metadata: $s")

        return s
    }


    /**
     * The cast to an erased T is unchecked, so a wrong T surfaces later as a ClassCastException
     * where the caller uses the value.
     */
    fun <T> getSection(sectionDescriptor: ConfigSection): T? {
        return sectionsMap[sectionDescriptor.sectionName] as? T
    }

    fun withConfigResponse(configResponse: CdmsConfigResponse): SectionList {
        return withSectionsJson(configResponse.sections)
    }

    fun withSectionsJson(sections: JsonObject): SectionList {
        val modifiedSectionsMap: MutableMap<String, Any> = sectionsMap.toMutableMap()
        val modifiedMetadataMap: MutableMap<String, JsonElement> = metadataMap.toMutableMap()
        val modifiedExperimentsMap: MutableMap<String, Experiment?> = experimentsMap.toMutableMap()

        // An entry whose value is not an object, or lacks a "value" field, leaves any earlier data
        // for that key unchanged.
        for (entry in sections.entrySet()) {
            val key = entry.key ?: continue
            val value = entry.value ?: continue
            if (value !is JsonObject) {
                continue
            }

            val sectionValue = value.asJsonObject.get("value") ?: continue
            val meta = value.asJsonObject.get("meta").asJsonObject

            // This reads the metadata already stored for the key, not the incoming meta. A section
            // once flagged isUiTest is therefore never replaced by a merge.
            if (modifiedMetadataMap.get(key)?.asJsonObject?.get("isUiTest")?.asBoolean == true) {
                // skip ui-test values
                continue
            }

            val section = SectionRegistry.getSectionByName(key)
            // String-typed sections and names unknown to the registry are stored as JSON text. For
            // example, a primitive "abc" is stored with its quotes. A parse error or null result
            // is logged, and the section is skipped so its old value stays.
            val parsedSection: Any = (if (section != null && section.type != String::class.java) {
                try {
                    Gson().fromJson(sectionValue, section.type)
                        ?: throw NullPointerException()

                } catch (e: Exception) {
                    Timber.Forest.e(
                        e,
                        "Hermes section parsing error. " +
                                "SectionName=$key; sectionValue=$sectionValue; type=${section.type}"
                    )
                    null
                }
            } else {
                sectionValue.toString()
            }) ?: continue

            modifiedSectionsMap[key] = parsedSection
            modifiedMetadataMap[key] = meta

            // The experiment is read from the value's "experiment" field only when the value is an
            // object. Otherwise null overwrites any earlier experiment for this key.
            val experiment: Experiment? = if (sectionValue is JsonObject) {
                sectionValue.asJsonObject
                    .get("experiment")
                    ?.let {
                        Gson().fromJson(it, Experiment::class.java) ?: throw NullPointerException()
                    }
            } else {
                null
            }

            modifiedExperimentsMap[key] = experiment
        }
        if (sectionsMap == modifiedSectionsMap) {
            Timber.Forest.d("There is no new sections found in ConfigResponse")
        }
        return SectionList(modifiedSectionsMap, modifiedMetadataMap, modifiedExperimentsMap)
    }

}
