package com.elnefen.magnumapi.network.exception

/**
 * Thrown when an API response cannot be turned into a model; [code] is the HTTP status of a refused
 * request.
 */
class ApiException(message: String? = null, val code: Int? = null) : Exception(message)
