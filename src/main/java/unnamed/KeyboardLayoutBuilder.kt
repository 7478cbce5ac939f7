/*
 * Arranges key boxes into centered horizontal rows sized to the screen width and pads the keyboard
 * with random keys. RowSplitter cuts the boxes into chunks. The chunks are then packed into rows,
 * separated by blank spacer boxes that belong to neither GameKeyboard list.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.widget.LinearLayout

object KeyboardLayoutBuilder
{
    fun layoutKeyBoxes(context: Context, keyboard: GameKeyboard, styleset: StyleSet, keyboxes: MutableList<KeyBox>, layout: LinearLayout, isKeyboard: Boolean)
    {
        // The context must be an Activity, or the cast throws.
        val display = (context as Activity).windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)

        // Number of key boxes that fit into the screen width
        var columns = size.x / ((toPixels(context, keyWidth())) + toPixels(context, marginLeft()) + toPixels(context, marginRight()))

        // Example: 8 columns and 10 keys give 2 rows. Padding starts at 8 - 2 = 6, which already
        // reaches 10 * 0.2, so 6 keys fill the second row. With exactly 8 keys the start value is
        // 8, which adds a whole row.
        columns = if (isKeyboard)
        {
            val rows = Math.ceil(keyboxes.size.toDouble() / columns.toDouble()).toInt()

            if (columns > (keyboxes.size % rows))
            {
                // Pad the keyboard with random letters
                var number = columns - (keyboxes.size % columns)

                // Grows by whole rows until the padding is at least a fifth of the existing keys.
                while (number < (keyboxes.size * 0.2))
                {
                    number += columns
                }

                // Appends to the caller's list, which for the keyboard is keyboardKeyBoxes.
                keyboxes.addAll(RandomKeyBoxFactory.createKeyBoxes(keyboard, context, styleset, number))
            }

            columns
        }

        else columns.let { if (it >= keyboxes.size) keyboxes.size else it }

        val subLists = RowSplitter.splitIntoRows(keyboxes, columns)

        var layoutRows = LinearLayout(context)
        layoutRows.setOrientation(LinearLayout.HORIZONTAL)
        layoutRows.setGravity(Gravity.CENTER)
        var params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        layoutRows.setLayoutParams(params)

        // A chunk joins the current row only if it and its trailing spacer fit. With 8 columns,
        // "abc" and "de" give a b c _ d e _. Full keyboard chunks never fit, so each one starts
        // its own row.
        subLists.forEach { sublist ->

            if (layoutRows.childCount + sublist.size + 1 <= columns)
            {
                sublist.forEach { box ->
                    layoutRows.addView(box)
                }

                val spaceBox = KeyBox(keyboard, context, sublist[0].style)
                spaceBox.viewState = ViewState.FIELD_STATIC
                spaceBox.letter = ' '
                layoutRows.addView(spaceBox)
            }
            else
            {
                // The nullable cast covers an empty row, where getChildAt returns null; a trailing
                // spacer is dropped before the row is added.
                val lastBox = layoutRows.getChildAt(layoutRows.childCount - 1) as KeyBox?
                if (lastBox != null && lastBox.letter == ' ') layoutRows.removeViewAt((layoutRows.childCount - 1))

                layout.addView(layoutRows)

                layoutRows = LinearLayout(context)
                layoutRows.setOrientation(LinearLayout.HORIZONTAL)
                layoutRows.setGravity(Gravity.CENTER)
                params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.CENTER
                layoutRows.setLayoutParams(params)

                sublist.forEach { box ->
                    layoutRows.addView(box)
                }

                val spaceBox = KeyBox(keyboard, context, styleset)
                spaceBox.viewState = ViewState.FIELD_STATIC
                spaceBox.letter = ' '
                layoutRows.addView(spaceBox)
            }
        }

        if (layoutRows.childCount > 0) layout.addView(layoutRows)

        // Removing the spacer after addView still applies, since the row is the same object.
        val lastBox = layoutRows.getChildAt(layoutRows.childCount - 1) as KeyBox?
        if (lastBox != null && lastBox.letter == ' ') layoutRows.removeViewAt((layoutRows.childCount - 1))
    }
}
