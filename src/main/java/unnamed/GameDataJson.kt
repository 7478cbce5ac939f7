/*
 * Converts game data to and from JSON with Jackson. After parsing, each audio snippet's level
 * field is set to the level whose list holds it.
 */
package unnamed

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue

import de.fennezo.DataBackend.SettingsHolder
import de.fennezo.DataManagment.Level

import java.io.IOException

object GameDataJson {


    @Throws(IOException::class)
    fun parseLevels(jsonstring: String): List<Level>
    {
        var list:List<Level>
        // An empty string gives an empty list without calling Jackson.
        if(jsonstring.isNotEmpty()) {
            list = jacksonObjectMapper()
                    .readValue(jsonstring)

            //Spiellevel der im Spiel befindlichen Audiodateien zuordnen
            for(l in list)
            {
                for(s in l.audioSnippetList)
                {
                    s.level = l
                }
            }
        }
        else
            list = ArrayList()
        return list
    }


    /**
     * A new mapper is built on each call.
     */
    fun toJson(value: Any):String{
        return jacksonObjectMapper().writeValueAsString(value)
    }


    fun parseSettings(jsonString:String):SettingsHolder
    {
        // An empty string gives a default SettingsHolder. Otherwise every snippet in every level
        // gets its level back-reference, as in parseLevels.
        if(jsonString.isNotEmpty()) {
            var h = jacksonObjectMapper()
                    .readValue<SettingsHolder>(jsonString)
            h.levelList.forEach{ level ->
                level.audioSnippetList.forEach{
                    it.level = level
                }
            }
            return h
        }
        else
            return SettingsHolder()
    }
}
