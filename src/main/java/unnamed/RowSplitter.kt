/*
 * Splits boxes into chunks of at most columns boxes; a space box closes its chunk without joining
 * it. With 3 columns, "abcd ef" gives [abc], [d], [ef].
 */
package unnamed

object RowSplitter
{
    fun splitIntoRows(keyBoxlist: List<KeyBox>, columns: Int): List<List<KeyBox>>
    {
        val list = ArrayList<MutableList<KeyBox>>()

        var subList = ArrayList<KeyBox>()

        keyBoxlist.forEach { keybox ->

            // A space ends the current row and is not added itself
            if (keybox.letter == ' ')
            {
                // A copy is stored because subList is cleared and reused.
                list.add(subList.toMutableList())
                subList.clear()
            }
            else if (subList.size == (columns - 1))
            {
                subList.add(keybox)
                list.add(subList.toMutableList())
                subList.clear()
            }
            else
            {
                subList.add(keybox)
            }
        }

        if (subList.size > 0) list.add(subList)

        return list
    }
}
