package unnamed

import android.content.Context
import android.util.Log

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.coroutines.awaitByteArrayResponse
import com.github.kittinunf.fuel.httpGet

import de.fennezo.DataBackend.SettingsHolder
import de.fennezo.DataManagment.AudioSnippet
import de.fennezo.R

object BackendSync {
    suspend fun sync(context: Context, set:SettingsHolder){
        // The base path comes from a string resource and must be set before any request below.
        FuelManager.instance.basePath = context.resources.getString(R.string.noticeDatabaseLetUserWaitNotEscape)

        //Sync the backend with the local changes

        //Check if the playerUUID is still empty
        if (set.playerUUID == ""){
            Log.d("Backend","Found no PlayerUUID")
            //Get the playerUUID from the server and wait for it.

            val recUUID = registerPlayer()
            Log.d("Backend","Got UUID :$recUUID")
            // Without a UUID nothing is sent. The next sync attempts registration again.
            if (recUUID == ""){
                return
            }else{
                // Storing the UUID lets later syncs skip registration.
                set.playerUUID = recUUID
            }
        }
        sendPlayerUpdate(set.playerUUID,set.coins,set.partyPlayedFirstTime,set.boughtStars,set.showAdvertisement)

        //Get a list of all solved elements in this level
        val levels = set.levelList
        // Snippets from all levels are gathered, then only solved ones are reported.
        val allAudioSnippets = ArrayList<AudioSnippet>()
        for (level in levels) {
            allAudioSnippets.addAll(level.audioSnippetList)
        }

        //Filter
        val solvedAudioSnippets = ArrayList<AudioSnippet>()

        for (audioSnippet in allAudioSnippets) {
            if (audioSnippet.isSolved) {
                solvedAudioSnippets.add(audioSnippet)
            }
        }
        sendSolvedSnippets(set.playerUUID,solvedAudioSnippets)

    }

    private fun sendPlayerUpdate(playerId:String, coins:Int, partyModePlayed:Boolean, boughtStars:Int, showAds:Boolean)
    {
        val params = listOf("playerID" to playerId, "coins" to coins.toString(),"partyModePlayed" to partyModePlayed,"boughtStars" to boughtStars,"showAds" to showAds)

        // The callback only logs, and sync does not wait for it.
        Fuel.get("/updatePlayer", params)
                .response { request, response, result ->
                    Log.d("Backend","Send $params to the Server!")
                }
    }

    private fun sendSolvedSnippets(playerUUID:String,solved:List<AudioSnippet>){
        // playerID is sent once, then one solvedSeriesIDs pair per snippet, so that key repeats.
        // Ids are sent padded, e.g. 42 as "id0042".
        val params = mutableListOf("playerID" to playerUUID)

        for (audioSnippet in solved) {
            val solvedIdForServer = ResourceHelper.toIdResourceName(audioSnippet.id)
            params.add("solvedSeriesIDs" to solvedIdForServer)
        }

        Fuel.get("/updateSolved", params)
                .response { request, response, result ->
                    Log.d("Backend","Send $params to the Server!")
                }
    }

    private suspend fun registerPlayer():String{
        // Waits for the response. A JSON array is expected whose first element holds a playerID
        // string. No connection, an error status or another body give "", so sync sends nothing.
        return try {
            val (_, resp, _) = "/register".httpGet().awaitByteArrayResponse()

            val mapper = jacksonObjectMapper()

            val playersUUIDResponseJsonNode = mapper.readTree(resp.data)

            playersUUIDResponseJsonNode.get(0).get("playerID").textValue() ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
