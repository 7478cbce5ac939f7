/*
 * Builds the level list from two semicolon-separated CSV texts: one line per level, and one line
 * per audio snippet naming its level. parseLevels resets the shared levelList and fills it with
 * levels first. It then attaches each snippet to its level by name, so the level text must list
 * every level that the snippet text refers to. A bad line is logged, reported to Crashlytics and
 * skipped rather than stopping the parse.
 */
package unnamed

import android.util.Log
import com.crashlytics.android.Crashlytics
import de.fennezo.DataManagment.AudioSnippet
import de.fennezo.DataManagment.Level

class LevelCsvParser {

    fun parseLevels(csvContentLevel: String, csvContentSeries: String): List<Level> {
        // A fresh list on each call, so a list returned earlier is not changed by a later parse.
        levelList = mutableListOf()
        parseLevelLines(csvContentLevel)
        parseSeriesLines(csvContentSeries)
        return levelList
    }

    private fun parseLevelLines(csvContent: String) {
        val lines = csvContent.split("\n".toRegex()).dropLastWhile { it.isEmpty() }
        for (i in lines.indices) {
            try {
                val line = lines[i]
                val csvSplitBy = ";"
                // Use ";" as separator
                val fields = line.split(csvSplitBy.toRegex()).dropLastWhile { it.isEmpty() }

                val name = fields[0].trim()
                // A missing or non-numeric position throws, and the catch below skips the line.
                val position = Integer.parseInt(fields[1].trim())
                val title = if (fields.size >= 3) fields[2].trim() else ""

                val newLevel = Level(name, ArrayList<AudioSnippet>(), position)
                newLevel.levelTitle = title
                levelList.add(newLevel)
                Log.d("CSVParser", "Added Level $name")

            } catch (t: Throwable) {
                Log.d("FileReader", "Error occurred on loading level data: ", t)
                Crashlytics.logException(t)
            }

        }
    }

    private fun parseSeriesLines(csvContent: String) {
        // Split the content into lines
        val lines = csvContent.split("\n".toRegex()).dropLastWhile { it.isEmpty() }
        for (i in lines.indices) {
            try {
                val line = lines[i]
                val csvSplitBy = ";"
                // Use ";" as separator
                val fields = line.split(csvSplitBy.toRegex()).dropLastWhile { it.isEmpty() }

                // Drops the first three characters of the first field, so xyz7 gives index 7. A
                // shorter field or a non-numeric rest throws, and the line is skipped.
                val index = Integer.parseInt(fields[0].substring(3, fields[0].length))
                val levelName = fields[1].trim()
                var additionalTitle = ""
                try {
                    additionalTitle = fields[2].trim()
                } catch (e: IndexOutOfBoundsException) {
                    Log.i("Error", "Could not find extra title!")
                }

                // The solution is required. If it and every later field are empty, they are
                // dropped as trailing fields and the line is skipped.
                val solution = fields[3].trim()
                var ytVideo = ""
                try {
                    ytVideo = fields[4].trim()
                } catch (e: IndexOutOfBoundsException) {
                    Log.i("Error", "Could not find youtube link!")
                }
                var hint = ""
                try {
                    hint = fields[5].trim()
                } catch (e: IndexOutOfBoundsException) {
                    Log.i("Error", "Could not find hint!")
                }
                // An unknown level name throws from findLevelByName, so the snippet is skipped
                // without being added.
                val currentLevel = findLevelByName(levelName)
                val currentSnippet = AudioSnippet(index, solution, additionalTitle, false, ytVideo, 0, hint, false)
                currentSnippet.level = currentLevel
                currentLevel.addSeries(currentSnippet)

                Log.d("TEST", "ADDED audio snippet: " + index)
            } catch (t: Exception) {
                Log.d("FileReader", "Error occurred on loading audio snippet data: ", t)
                Crashlytics.logException(t)
            }

        }
    }

    private fun findLevelByName(levelName: String): Level {
        // Names match ignoring case; with duplicates, the first parsed level wins.
        val list = levelList.filter { it.name.equals(levelName, ignoreCase = true) }
        if (list.isEmpty())
            throw NullPointerException("Level not found with name:" + levelName)
        else return list.first()
    }

    /**
     * Assigned at the start of parseLevels, which is the only caller of the helpers that read it.
     */
    private lateinit var levelList: MutableList<Level>
}
