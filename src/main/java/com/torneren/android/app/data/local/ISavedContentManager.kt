package com.torneren.android.app.data.local

/** The stories the user saved to read later, by coid. */
interface ISavedContentManager {
    val maxCount: Int
    fun getSavedCoids(): List<Int>
    fun put(coid: Int): Boolean
    fun remove(coid: Int)
    fun removeAll(coids: List<Int>)
}
