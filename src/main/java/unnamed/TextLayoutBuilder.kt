package unnamed

import android.content.Context
import android.widget.LinearLayout

object TextLayoutBuilder {
    fun buildLayout(context: Context, fileContent: String): LinearLayout {
        val returnView = LinearLayout(context)
        returnView.orientation = LinearLayout.VERTICAL

        //Format:
        //Titel\nInfo\nInfoN
        val splitted = fileContent.split("##")

        // Entries are separated by "##", and each non-empty entry becomes one expandable view.
        for (entrySplitted in splitted) {
            //Entry may look like this
            //TITEL\nInfo1\nInfo2

            //We split this String at the '\n' and get a list of this
            val entrySplittedPiece = entrySplitted.split("\n")

            //The titel one is the first
            val titel = entrySplittedPiece[0]

            //The Description
            var description = ""

            // Every line after the title gets a trailing newline and empty lines are dropped. For
            // example, "A\nx\n\ny" gives title "A" and description "x\ny\n".
            val descriptionList = entrySplittedPiece.toMutableList()
            //Remove the titel
            descriptionList.removeAt(0)


            for (piece in descriptionList) {
                if (piece.isNotEmpty()) {
                    description += piece
                    description += "\n"
                }
            }

            // An empty title, such as after a trailing "##" or a leading newline, drops the whole
            // entry.
            if (titel.isNotEmpty()) {
                val entry = ExpandableEntryView(context, titel, description)
                returnView.addView(entry)
            }
        }

        return returnView
    }
}
