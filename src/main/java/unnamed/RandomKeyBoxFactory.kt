/*
 * Creates count available keys with uniformly random lowercase letters; Math.random stays below 1,
 * so the index runs 0 to 25. A count of zero gives an empty list.
 */
package unnamed

import android.content.Context

object RandomKeyBoxFactory
{
    fun createKeyBoxes(keyboard: GameKeyboard, context: Context, styleset: StyleSet, count: Int): MutableList<KeyBox>
    {
        val list = ArrayList<KeyBox>()

        for (number in 0 until count)
        {
            val charValue = ('a'..'z').elementAt((Math.random() * 26).toInt())

            val keyBox = KeyBox(keyboard, context, styleset)
            keyBox.viewState = ViewState.KEYBOARD_AVAILABLE
            keyBox.letter = charValue
            list.add(keyBox)
        }

        return list
    }
}
