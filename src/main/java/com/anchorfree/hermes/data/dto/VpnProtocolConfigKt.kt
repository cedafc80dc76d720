/*
 * Maps a config's name to VpnProtocol by exact, case-sensitive match, so any other name, including
 * a lowercase one, becomes DEFAULT.
 */
@file:JvmName("VpnProtocolConfigKt")

package com.anchorfree.hermes.data.dto

import app.product.VpnProtocol

fun VpnProtocolConfig.toDomain(): VpnProtocol {
    return when (name) {
        "WIREGUARD" -> VpnProtocol.WIREGUARD
        "HYDRA" -> VpnProtocol.HYDRA
        else -> VpnProtocol.DEFAULT
    }
}
