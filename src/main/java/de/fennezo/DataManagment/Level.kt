/*
 * Keeps a level's snippets in list order with its unlock threshold and an optional title. The
 * three derived properties are worked out again on each read and are ignored by Jackson, so JSON
 * holds only name, list, starLimit and levelTitle. The list is the managed side of a back
 * reference.
 */
package de.fennezo.DataManagment

import android.support.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonManagedReference
import com.fasterxml.jackson.annotation.JsonProperty

import unnamed.GameDataManager

/**
 * A level of the quiz: its snippets in order, opened once the player's stars reach starLimit.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class Level(
    @JsonProperty("name")
    val name: String,
    @JsonProperty("audioSnippetList")
    @JsonManagedReference
    val audioSnippetList: MutableList<AudioSnippet> = ArrayList(),
    @JsonProperty("starLimit")
    val starLimit: Int = 0
) {
    /**
     * This is not a constructor parameter, so Jackson sets it after the level is built. It stays
     * empty when the JSON has no such key.
     */
    @JsonProperty("levelTitle")
    var levelTitle: String = ""

    /**
     * Solved and bought stars both count toward the limit.
     */
    @get:JsonIgnore
    val isAccessible: Boolean
        get() = GameDataManager.countSolvedStars() >= starLimit

    /**
     * This is counted again on every read, so it follows changes to isSolved without any cache.
     */
    @get:JsonIgnore
    val solvedSeriesAmount: Int
        get() = audioSnippetList.count { it.isSolved }

    @get:JsonIgnore
    val seriesCount: Int
        get() = audioSnippetList.size

    /**
     * Returns -1 when the snippet is not in this level. indexOf matches by equals.
     */
    fun getIndexOfSeries(audioSnippet: AudioSnippet): Int {
        return audioSnippetList.indexOf(audioSnippet)
    }

    /**
     * Appends even if the snippet is already in the list, and does not set the snippet's level.
     */
    fun addSeries(audioSnippet: AudioSnippet) {
        audioSnippetList.add(audioSnippet)
    }
}
