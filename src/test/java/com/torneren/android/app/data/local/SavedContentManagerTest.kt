/*
 * Tests SavedContentManager's list of saved story ids: newest first, each id once, at most
 * maxCount ids, and every change mirrored to SharedPrefsUtils. Each case first removes whatever
 * ids are left, because the manager's state outlives a single case.
 */
package com.torneren.android.app.data.local

import com.torneren.android.app.utils.SharedPrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavedContentManagerTest {
    @Before
    fun clear() = SavedContentManager.removeAll(SavedContentManager.getSavedCoids())

    @Test
    fun keepsIdsNewestFirstOnceEachAndWritesEveryChange() {
        assertTrue(SavedContentManager.put(1))
        assertTrue(SavedContentManager.put(2))
        // Putting an id that is already saved returns true and moves it to the front instead of
        // adding it twice.
        assertTrue(SavedContentManager.put(1))
        assertEquals(listOf(2, 1), SavedContentManager.getSavedCoids())
        assertEquals(listOf(2, 1), SharedPrefsUtils.getSavedCoids())

        SavedContentManager.put(3)
        SavedContentManager.remove(2)
        assertEquals(listOf(3, 1), SharedPrefsUtils.getSavedCoids())
        SavedContentManager.removeAll(listOf(1, 3))
        assertEquals(emptyList<Int>(), SharedPrefsUtils.getSavedCoids())
    }

    @Test
    fun refusesNewIdsAtTheCapButNotSavedOnes() {
        (1..SavedContentManager.maxCount).forEach { assertTrue(SavedContentManager.put(it)) }
        // At the cap a new id is refused, while putting a saved id again still succeeds. Removing
        // one id frees room for a new one.
        assertFalse(SavedContentManager.put(1000))
        assertTrue(SavedContentManager.put(1))
        assertEquals(100, SavedContentManager.getSavedCoids().size)
        assertEquals(SavedContentManager.maxCount, SavedContentManager.getSavedCoids().first())
        SavedContentManager.remove(5)
        assertTrue(SavedContentManager.put(1000))
    }
}
