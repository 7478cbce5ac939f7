/*
 * Checks a typed guess against a snippet's solution after normalizing both strings the same way.
 */
package de.fennezo.DataManagment

object AnswerComparison {


    fun isAnswerValid(input: String, audioSnippet: AudioSnippet): Boolean {
        return if (input.isEmpty()) false
        else cleanString(input).equals(cleanString(audioSnippet.solution), ignoreCase = true)
    }

    fun cleanString(s: String): String {
        // Umlauts become two letters before non-letters are dropped, so "Bär 2" yields "baer".
        return s.toLowerCase().trim { it <= ' ' }.replace(" ", "").replace("ä", "ae").replace("ö", "oe")
            .replace("ü", "ue").replace("[^A-Za-z]+".toRegex(), "")
    }
}
