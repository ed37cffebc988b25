package com.elnefen.magnumapi.network.mappers

/**
 * Turns an API response object of type S into a model of type T.
 */
interface BaseMapper<S, T> {
    fun map(source: S): T
}
