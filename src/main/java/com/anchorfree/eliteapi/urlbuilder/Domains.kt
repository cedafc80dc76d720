package com.anchorfree.eliteapi.urlbuilder

import vi.EntitlementKey

/**
 * Both lists are bound to entitlement keys, each with an alternate name.
 */
data class Domains(
    @EntitlementKey(value = "elite_primary_list", alternate = "dom") val dom: List<String>,
    @EntitlementKey(value = "elite_backup_list", alternate = "plan-b") val planB: List<String>
)
