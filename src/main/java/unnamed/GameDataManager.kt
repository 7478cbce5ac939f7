/*
 * Holds the game's settings and level progress in one shared singleton, loaded from default shared
 * preferences and rebuilt around a level list supplied from CSV. loadSettings must run first,
 * since every other method reads the lateinit settingsHolder it fills. After that, the getters
 * walk levels and their snippets to count stars and to step forward or back, skipping levels that
 * are not accessible. saveSettings writes the state back as JSON and starts a backend sync.
 */
package unnamed

import android.content.Context
import android.preference.PreferenceManager
import de.fennezo.DataBackend.SettingsHolder
import de.fennezo.DataManagment.AudioSnippet
import de.fennezo.DataManagment.Level
import de.fennezo.UI.activities.GameView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object GameDataManager {
    /**
     * Represents the current saved game state
     */
    lateinit var settingsHolder: SettingsHolder

    fun getLevels(): List<Level> {
        return settingsHolder.levelList
    }

    fun getFirstSnippet(): AudioSnippet {
        // Throws if there are no levels or the first level has no snippets.
        return getLevels()[0].audioSnippetList[0]
    }

    fun saveSettings(context: Context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("PFERENCE_FILE_OTHERSETTINGS", GameDataJson.toJson(settingsHolder))
                .apply()

        // The sync runs on the IO dispatcher in GlobalScope, so it is not tied to the caller's
        // lifetime.
        GlobalScope.launch(Dispatchers.IO) { BackendSync.sync(context, settingsHolder) }
    }

    fun loadSettings(context: Context, csvLevelList: List<Level>) {
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        val settingsJson = sp.getString("PFERENCE_FILE_OTHERSETTINGS", "")
        settingsHolder = GameDataJson.parseSettings(settingsJson)
        // The context must be a GameView or the cast throws. The level structure comes from the
        // CSV list; saved snippets only pass their state on to matching CSV snippets.
        settingsHolder.levelList = mergeSnippetStates(context as GameView, settingsHolder.levelList, csvLevelList).toMutableList()

        //Migrate old settings
        if (sp.contains("PREFERENCE_FILE_LEVELDATA")) {
            val json = sp.getString("PREFERENCE_FILE_LEVELDATA", "")
            try {
                val levelListFromJson = GameDataJson.parseLevels(json)
                settingsHolder.levelList = mergeSnippetStates(context, levelListFromJson, csvLevelList).toMutableList()
                sp.edit().remove("PREFERENCE_FILE_LEVELDATA").apply()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Snippets are matched with ==, first match only; old snippets with no counterpart are
     * dropped. The new list itself is returned, with its snippets changed in place.
     */
    private fun mergeSnippetStates(context: GameView, oldStateLevelList: List<Level>, newStateLevelList: List<Level>): List<Level> {
        val oldAudioSnippetList = ArrayList<AudioSnippet>()
        oldStateLevelList.forEach {
            oldAudioSnippetList.addAll(it.audioSnippetList)
        }
        oldAudioSnippetList.forEach { oldSnippet ->
            val newSnippetList = ArrayList<AudioSnippet>()
            newStateLevelList.forEach {
                newSnippetList.addAll(it.audioSnippetList)
            }
            val snippetToInjectState = newSnippetList.firstOrNull { it == oldSnippet }
            snippetToInjectState?.importSaveStateFromOtherSeries(context, oldSnippet)
        }
        return newStateLevelList
    }

    fun countSolvedStars(): Int {
        // Example: 5 solved snippets across all levels plus 2 bought stars gives 7.
        var solvedStars = getLevels().asSequence().flatMap { it.audioSnippetList.asSequence() }.filter { it.isSolved }.count()
        solvedStars += settingsHolder.boughtStars
        return solvedStars
    }

    fun getNextSnippet(currentAudioSnippet: AudioSnippet): AudioSnippet? {
        val currentLevel = currentAudioSnippet.level
        val posOfSnippet = currentLevel.getIndexOfSeries(currentAudioSnippet)
        val audioSnippet: AudioSnippet?
        if (posOfSnippet + 1 < currentLevel.seriesCount) {
            audioSnippet = currentLevel.audioSnippetList[posOfSnippet + 1]
        } else {
            audioSnippet = if (getNextAccessibleLevel(currentLevel) != null) {
                getNextAccessibleLevel(currentLevel)!!.audioSnippetList.first()
            } else {
                null
            }
        }
        return audioSnippet
    }

    fun getPreviousSnippet(currentAudioSnippet: AudioSnippet): AudioSnippet? {
        val currentLevel = currentAudioSnippet.level
        val pos = currentLevel.getIndexOfSeries(currentAudioSnippet)

        return if (pos > 0) {
            currentLevel.audioSnippetList[pos - 1]
        } else {

            if (getPreviousAccessibleLevel(currentLevel) != null) {
                getPreviousAccessibleLevel(currentLevel)!!.audioSnippetList.last()
            } else {
                null
            }
        }
    }

    fun getNextAccessibleLevel(currentLevel: Level): Level? {
        val levelList = getLevels()
        // If currentLevel is not in the list, indexOf gives -1 and the search starts at the first
        // level.
        val currentPos = levelList.indexOf(currentLevel)
        for (i in currentPos + 1 until levelList.size) {
            if (levelList[i].isAccessible) return levelList[i]
        }
        return null
    }

    fun getPreviousAccessibleLevel(currentLevel: Level): Level? {
        val levelList = getLevels()
        val currentPos = levelList.indexOf(currentLevel)
        for (i in currentPos - 1 downTo 0) {
            if (levelList[i].isAccessible) return levelList[i]
        }
        return null
    }

    fun resetProgress(context: Context) {
        getLevels().forEach { it.audioSnippetList.forEach { it.isSolved = false } }
        // Clears every key in the default preferences, not only the settings key; boughtStars in
        // memory is left as is.
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply()
    }

    fun getAllSnippets(): List<AudioSnippet> {
        val result = ArrayList<AudioSnippet>()

        getLevels().forEach {
            result.addAll(it.audioSnippetList)
        }
        return result
    }
}
