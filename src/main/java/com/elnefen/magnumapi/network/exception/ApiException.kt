package com.elnefen.magnumapi.network.exception

/**
 * Thrown when an API response cannot be turned into a model.
 */
class ApiException(message: String? = null) : Exception(message)
