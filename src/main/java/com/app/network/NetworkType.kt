package com.app.network

/** The kind of the device's active network, as the network watchers read it. */
enum class NetworkType {
    /**
     * Declaration order sets ordinal(); reordering changes ordinals and comparisons.
     */
    UNKNOWN,
    UNKNOWN_CELLULAR,
    TWO_G,
    THREE_G,
    FOUR_G,
    WIFI,
    WIRED,
    VPN
}
