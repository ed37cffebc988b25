package com.elnefen.magnumapi.network.model.config

/**
 * Kind of a config menu entry. Constant names are the JSON values (Gson maps enums by name); an
 * unknown value reads as null.
 */
enum class MenuType {
    search,
    feed,
    settings,
    alerts,
    closings,
    content,
    alerts_custom,
    ccpa,
    webview
}
