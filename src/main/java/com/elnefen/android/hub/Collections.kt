package com.elnefen.android.hub

/** The list, or an empty one for null. */
fun <T> makeSafe(list: List<T>?): List<T> = list ?: emptyList()
