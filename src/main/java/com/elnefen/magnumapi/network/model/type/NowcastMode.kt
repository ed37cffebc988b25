package com.elnefen.magnumapi.network.model.type

enum class NowcastMode {
    upcoming,
    live
}
