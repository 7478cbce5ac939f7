package de.fennezo.DataManagment

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The score is left out of JSON. Name and emoji map to JSON keys of the same names.
 */
data class Player(@param:JsonProperty(value = "name") var name: String, @param:JsonProperty(value = "emoji") var emoji: String, @field:JsonIgnore var score: Int) {

    // Two players are equal if name and emoji match; the score is not compared
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Player

        if (name != other.name) return false
        if (emoji != other.emoji) return false

        return true
    }
}
