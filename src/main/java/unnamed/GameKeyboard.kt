/*
 * Builds a word-guessing input view from a solution string: one field box per character above a
 * shuffled keyboard with one key per letter, plus random padding keys. Pressing an available key
 * moves its letter into the first empty field box and links the two. Pressing a filled field box
 * empties it and frees its linked key. Pre-revealed characters are fixed in the field and use up a
 * matching key. When no field box is empty, the listener receives the field letters in order.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import de.fennezo.R

import java.util.ArrayList
import java.util.NoSuchElementException

class GameKeyboard(con: Context, var solution: String, val styleset: StyleSet, boughtChars: List<DefinedChar>) : LinearLayout(con)
{
    val layout: LinearLayout = LayoutInflater.from(con).inflate(R.layout.game_keyboard, null) as LinearLayout

    /**
     * Field boxes in solution order, one per character including non-letters, so list indices
     * equal solution indices, which applyBoughtChar relies on.
     */
    var fieldKeyBoxes: MutableList<KeyBox> = ArrayList()
    /**
     * Keyboard keys; after layout this list also holds the random padding keys that
     * KeyboardLayoutBuilder appends.
     */
    var keyboardKeyBoxes: MutableList<KeyBox> = ArrayList()

    var onFinishedListener: OnInputCompleteListener? = null

    init
    {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(layout)

        // Order matters: setBoughtChar indexes fieldKeyBoxes and uses up keys from
        // keyboardKeyBoxes, so both must be built first.
        createFieldKeyBoxes()
        createKeyboardKeyBoxes()
        setBoughtChar(boughtChars)
    }

    fun createFieldKeyBoxes()
    {
        // Example: "ab c" gives three empty boxes and one static space box; non-letters never need
        // input and never count as free.
        solution.toCharArray().forEach { char ->

            val state = when (LetterChecker.isLetter(char))
            {
                true    -> ViewState.FIELD_EMPTY
                false   -> ViewState.FIELD_STATIC
            }

            val keyBox = KeyBox(this, context, styleset)
            keyBox.viewState = state
            keyBox.letter = char
            fieldKeyBoxes.add(keyBox)
        }

        KeyboardLayoutBuilder.layoutKeyBoxes(context, this, styleset, fieldKeyBoxes, layout.findViewById<LinearLayout>(R.id.layoutField), false)
    }

    fun createKeyboardKeyBoxes()
    {
        solution.toCharArray().forEach { char ->

            if (LetterChecker.isLetter(char))
            {
                val keyBox = KeyBox(this, context, styleset)
                keyBox.viewState = ViewState.KEYBOARD_AVAILABLE
                keyBox.letter = char
                keyboardKeyBoxes.add(keyBox)
            }
        }

        // Shuffling hides the solution order; padding keys are appended later during layout and so
        // are not shuffled in.
        keyboardKeyBoxes.shuffle()

        KeyboardLayoutBuilder.layoutKeyBoxes(context, this, styleset, keyboardKeyBoxes, layout.findViewById<LinearLayout>(R.id.layoutKeyboard), true)
    }

    fun onKeyBoxPressed(keybox: KeyBox)
    {
        when (keybox.viewState)
        {
            ViewState.KEYBOARD_AVAILABLE ->
            {
                // The count check guards getNextFreeInputBox, which throws when no field box is
                // empty.
                if (getFreeInputBoxCount() > 0)
                {
                    val inputBox = getNextFreeInputBox()
                    inputBox.letter = keybox.letter
                    inputBox.viewState = ViewState.FIELD_FILLED
                    // The link lets a later press on this field box restore exactly this key.
                    inputBox.linkedKeyBox = keybox

                    keybox.viewState = ViewState.KEYBOARD_USED
                }
            }
            ViewState.FIELD_FILLED ->
            {
                keybox.viewState = ViewState.FIELD_EMPTY

                // Only the branch above sets FIELD_FILLED, and it sets the link at the same time.
                keybox.linkedKeyBox!!.viewState = ViewState.KEYBOARD_AVAILABLE
            }
            else -> {}
        }

        // Checked after every press in any state, including presses that change nothing.
        if (getFreeInputBoxCount() == 0) onFinishedListener?.onInputComplete(getInput())
    }

    fun getFreeInputBoxCount(): Int
    {
        var count = 0

        for (box in fieldKeyBoxes)
        {
            if (box.viewState == ViewState.FIELD_EMPTY) count++
        }

        return count
    }

    fun getNextFreeInputBox(): KeyBox
    {
        val freeBoxes = ArrayList<KeyBox>()

        for (box in fieldKeyBoxes)
        {
            if (box.viewState == ViewState.FIELD_EMPTY) freeBoxes.add(box)
        }

        if (freeBoxes.isEmpty()) throw ArrayStoreException("Error: No free Inputbox detected")

        return freeBoxes.first()
    }

    fun getInput(): String
    {
        val string = StringBuilder()

        val nonEmpty = ArrayList<KeyBox>()

        for (box in fieldKeyBoxes)
        {
            // Static and filled boxes are collected in field order; for "ab c", pressing keys b,
            // a, c yields "ba c".
            if (box.viewState != ViewState.FIELD_EMPTY) nonEmpty.add(box)
        }

        for (box in nonEmpty)
        {
            string.append(box.letter)
        }

        return string.toString()
    }

    fun setBoughtChar(charInfo: List<DefinedChar>)
    {
        for (char in charInfo) applyBoughtChar(char)
    }

    /**
     * Fixes the field box at charIndex, which must lie within the solution length. Marks one
     * available key with a case-insensitively equal letter as used. Throws NoSuchElementException
     * when no available key matches.
     */
    fun applyBoughtChar(definedChar: DefinedChar)
    {
        // The box keeps the letter it got at creation, so it shows it and counts in getInput
        // without player input.
        fieldKeyBoxes[definedChar.charIndex].viewState = ViewState.FIELD_STATIC

        for (key in keyboardKeyBoxes)
        {
            if (key.letter.equals(definedChar.letter, true) && key.viewState == ViewState.KEYBOARD_AVAILABLE)
            {
                key.viewState = ViewState.KEYBOARD_USED
                return
            }
        }

        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }
}
