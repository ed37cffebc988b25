/*
 * Keeps an app-wide list of saved content ids, newest first, capped at MAX_COUNT. The list is
 * loaded from shared preferences the first time the object is used and is written back after every
 * change.
 */
package com.torneren.android.app.data.local

import com.torneren.android.app.utils.SharedPrefsUtils

object SavedContentManager : ISavedContentManager {
    private const val MAX_COUNT: Int = 100
    private val SAVED_COIDS: MutableList<Int> = ArrayList()

    init {
        loadSavedCoids()
    }

    override val maxCount = MAX_COUNT

    /**
     * Returns a copy, so callers cannot change the stored list.
     */
    override fun getSavedCoids(): List<Int> = ArrayList(SAVED_COIDS)

    override fun put(coid: Int): Boolean {
        return when {
            // Checked after contains, so at the cap an id already saved still returns true.
            SAVED_COIDS.contains(coid) -> true // successfully saved
            SAVED_COIDS.size >= MAX_COUNT -> false
            else -> {
                SAVED_COIDS.add(0, coid) // push to the most recent position.
                persist()
                true
            }
        }

    }

    override fun remove(coid: Int) {
        // For MutableList<Int>, remove(coid) removes by value, not by index, and the list is
        // persisted even when the id was not present.
        SAVED_COIDS.remove(coid)
        persist()
    }

    override fun removeAll(coids: List<Int>) {
        SAVED_COIDS.removeAll(coids)
        persist()
    }

    private fun loadSavedCoids() {
        SAVED_COIDS.clear()
        SAVED_COIDS.addAll(SharedPrefsUtils.getSavedCoids())
    }

    private fun persist() = SharedPrefsUtils.setSavedCoids(SAVED_COIDS)

}
