package de.fennezo.DataBackend

import de.fennezo.DataManagment.AudioSnippet
import de.fennezo.DataManagment.Level
import de.fennezo.DataManagment.PartyState

import android.arch.lifecycle.ViewModel

import unnamed.GameDataManager

class GameState : ViewModel() {
    /**
     * Reading before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var currentLevel: Level
    lateinit var currentAudioSnippet: AudioSnippet

    /**
     * Get
     * @return the current stored coin amount
     */
    /**
     * Sets the coins in the storage
     * Will applied the coins minimal to 0
     * Use `coins = value;`
     * @param value new value of coins
     */
    var coins: Int
        get() = GameDataManager.settingsHolder.coins
        set(value) = if (value > 0) {
            // Zero and negative values are stored as 0, so removing more than is held gives 0: 5
            // coins, removeCoins(8) stores 0.
            GameDataManager.settingsHolder.coins = value
        } else {
            GameDataManager.settingsHolder.coins = 0
        }

    /**
     * Get
     * @return the current stored party state
     */
    val partyState: PartyState
        get() = GameDataManager.settingsHolder.partyState

    /**
     * Adds coins to the storage
     * @param amount the amount of coins to add
     */
    fun addCoins(amount: Int) {
        // A negative amount subtracts; a sum past Int.MAX_VALUE wraps negative and is stored as 0.
        coins = coins + amount
    }

    /**
     * Remove coins from the storage
     * Use `coins -= value`
     * @param amount the amount to remove (positive value)

     */
    fun removeCoins(amount: Int) {
        coins = coins - amount
    }

    /**
     * Will reset the stored coins
     */
    fun resetCoins() {
        coins = 0
    }
}
