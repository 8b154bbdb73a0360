/*
 * Stores the whole list as one JSON array string under KEY. Every change reads the full list,
 * edits it and writes it back.
 */
package com.zalmelin.lipstick.util

import com.zalmelin.common.util.SpUtils
import org.json.JSONArray

/**
 * The words searched on this device, newest first, kept in the default SharedPreferences. A word
 * searched again moves to the front instead of showing twice; only the last ten are kept.
 */
object SearchHistoryStore {
    private const val KEY = "search_history"
    private const val MAX_WORDS = 10

    fun getWords(): List<String> {
        val saved = SpUtils.getDefaultInstance().getString(KEY)
        // An empty stored value means there is no history.
        if (saved.isEmpty()) return ArrayList()
        val array = JSONArray(saved)
        return List(array.length()) { array.getString(it) }
    }

    /**
     * Example: with [b, a, c], saving a gives [a, b, c]. Saving an eleventh distinct word drops
     * the oldest one.
     */
    fun saveWord(word: String) = store((listOf(word) + (getWords() - word)).take(MAX_WORDS))

    /**
     * Removes the word; a word that is not in the list leaves it unchanged.
     */
    fun deleteWord(word: String) = store(getWords() - word)

    fun removeAll() = SpUtils.getDefaultInstance().put(KEY, null)

    private fun store(words: List<String>) = SpUtils.getDefaultInstance().put(KEY, JSONArray(words).toString())
}
