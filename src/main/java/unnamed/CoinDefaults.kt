/*
 * Supplies the fixed starting coin amount, 25, through a read-only getter.
 */
package unnamed

object CoinDefaults {
    private var startCoins = 25

    fun getStartCoins(): Int {
        return startCoins
    }
}
