/*
 * Maps each known config section name to its key and lists every key the app recognises. The map
 * is built once when the object is first used and is read-only after that, so both lookups read
 * the same fixed set of entries.
 */
package app.data

object SectionRegistry {

    /**
     * Each entry is keyed by the key's own sectionName, so a lookup needs an exact, case-sensitive
     * match. If two keys shared a name, mapOf would keep only the later entry.
     */
    private val sectionsMap: Map<String, ConfigKey> = mapOf(
        AdsSection.INSTANCE.sectionName to AdsSection.INSTANCE,
        EliteConfigSection.INSTANCE.sectionName to EliteConfigSection.INSTANCE,
        ExperimentsSection.INSTANCE.sectionName to ExperimentsSection.INSTANCE,
        FeatureToggleSection.INSTANCE.sectionName to FeatureToggleSection.INSTANCE,
        GprSection.INSTANCE.sectionName to GprSection.INSTANCE,
        PaymentOptionsSection.INSTANCE.sectionName to PaymentOptionsSection.INSTANCE,
        PrivacyPolicyUpdateSection.INSTANCE.sectionName to PrivacyPolicyUpdateSection.INSTANCE,
        ProductListSection.INSTANCE.sectionName to ProductListSection.INSTANCE,
        ReachabilitySection.INSTANCE.sectionName to ReachabilitySection.INSTANCE,
        ServiceDiscoverySection.INSTANCE.sectionName to ServiceDiscoverySection.INSTANCE,
        SurveyKey.INSTANCE.sectionName to SurveyKey.INSTANCE,
        VersionUpdateKey.INSTANCE.sectionName to VersionUpdateKey.INSTANCE,
        VirtualLocationsKey.INSTANCE.sectionName to VirtualLocationsKey.INSTANCE,
        VpnProtocolsKey.INSTANCE.sectionName to VpnProtocolsKey.INSTANCE,
        PromotionsSection.INSTANCE.sectionName to PromotionsSection.INSTANCE,
        WireguardServersKey.INSTANCE.sectionName to WireguardServersKey.INSTANCE,
        ServerTunnelStatusKey.INSTANCE.sectionName to ServerTunnelStatusKey.INSTANCE,
        WireguardConfigKey.INSTANCE.sectionName to WireguardConfigKey.INSTANCE,
        TimeWallInfoKey.INSTANCE.sectionName to TimeWallInfoKey.INSTANCE,
        PartnerDomainsSection.INSTANCE.sectionName to PartnerDomainsSection.INSTANCE,
        PartnerConfigSection.INSTANCE.sectionName to PartnerConfigSection.INSTANCE,
        SafeBrowsingLabelsSection.INSTANCE.sectionName to SafeBrowsingLabelsSection.INSTANCE,
    )

    /**
     * Returns a new list in the order the entries are declared, because mapOf keeps insertion
     * order.
     */
    fun getAllSections(): List<ConfigKey> = sectionsMap.values.toList()

    /**
     * Returns null for any name that is not registered in the map.
     */
    fun getSectionByName(sectionName: String): ConfigKey? =
        sectionsMap[sectionName]
}
