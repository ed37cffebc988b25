package com.torneren.android.app.data.local

/** The ids of the stories the user saved, newest first. */
interface ISavedContentManager {
    val maxCount: Int
    fun getSavedCoids(): List<Int>

    /** Saves the id as the newest; false when it cannot be saved. */
    fun put(coid: Int): Boolean
    fun remove(coid: Int)
    fun removeAll(coids: List<Int>)
}
