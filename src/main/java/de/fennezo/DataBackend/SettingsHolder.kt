package de.fennezo.DataBackend

import android.support.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import de.fennezo.DataManagment.Level
import de.fennezo.DataManagment.PartyState

import java.util.Date

/**
 * Easy Settings DTO to use settings in memory
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class SettingsHolder(
        @JsonProperty("coins") var coins: Int = 0,
        @JsonProperty("showAdvertisement") var showAdvertisement: Boolean = true,
        @JsonProperty("partyState") var partyState: PartyState = PartyState(),
        @JsonProperty("partyPlayedFirstTime") var partyPlayedFirstTime: Boolean = true,
        @JsonProperty("boughtStars") var boughtStars: Int = 0,
        @JsonProperty("levelList") var levelList: List<Level> = ArrayList(),
        @JsonProperty("playerUUID") var playerUUID: String = "",
        @JsonProperty("showAdventAds") var showAdventAds: Boolean = true,
        @JsonProperty("shownAdventDates") var shownAdventDates: MutableList<Date> = ArrayList()
)
