package app.data

object SectionRegistry {

    /**
     * Keys are each section's getSectionName(). If two sections share a name, mapOf keeps only the
     * later entry.
     */
    private val sectionsMap: Map<String, ConfigKey> = mapOf(
        AdsSection.getSectionName() to AdsSection,
        EliteConfigSection.getSectionName() to EliteConfigSection,
        ValidationRulesFactory.getSectionName() to ValidationRulesFactory,
        FeatureToggleSection.getSectionName() to FeatureToggleSection,
        GprSection.getSectionName() to GprSection,
        PaymentOptionsSection.getSectionName() to PaymentOptionsSection,
        PrivacyPolicyUpdateSection.getSectionName() to PrivacyPolicyUpdateSection,
        ProductListSection.getSectionName() to ProductListSection,
        ReachabilitySection.getSectionName() to ReachabilitySection,
        ServiceDiscoverySection.getSectionName() to ServiceDiscoverySection,
        SurveyKey.getSectionName() to SurveyKey,
        VersionUpdateKey.getSectionName() to VersionUpdateKey,
        VirtualLocationsKey.getSectionName() to VirtualLocationsKey,
        VpnProtocolsKey.getSectionName() to VpnProtocolsKey,
        PromotionsSection.getSectionName() to PromotionsSection,
        WireguardServersKey.getSectionName() to WireguardServersKey,
        ServerTunnelStatusKey.getSectionName() to ServerTunnelStatusKey,
        WireguardConfigKey.getSectionName() to WireguardConfigKey,
        TimeWallInfoKey.getSectionName() to TimeWallInfoKey,
        PartnerDomainsSection.getSectionName() to PartnerDomainsSection,
        PartnerConfigSection.getSectionName() to PartnerConfigSection,
    )

    /**
     * mapOf preserves insertion order, so the list follows the declaration order above.
     */
    fun getAllSections(): List<ConfigKey> = sectionsMap.values.toList()

    /**
     * Returns null for any name not registered here.
     */
    fun getSectionByName(sectionName: String): ConfigKey? =
        sectionsMap[sectionName]
}
