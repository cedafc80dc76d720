package app.features

/**
 * The auto-protect setting, sent in the tracked "flags" as auto_protect. This app has no VPN to
 * protect with, so OFF is its one option.
 */
enum class AutoProtectOption(val trackingName: String) {
    OFF("off")
}
