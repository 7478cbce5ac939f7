package unnamed

/**
 * Every field takes part in equals and hashCode, so two products differing only in title are
 * unequal.
 */
class InAppProduct(
        /**
         * The id of this product
         */
        val productID:String,

        /**
         * The amount of coins that the user gets, when payed the price, equivalent to the productID
         */
        val coinsToGet: Int = 0,

        /**
         * Should the ads be removed for the user?
         */
        val removeAds:Boolean= false,

        /**
         * Amount of player slots to be unlocked
         */
        val playerSlotsToGet:Int = 0,

        /**
         * The amount of Stars to be acquired
         */
        val starsToGet:Int= 0,

        /**
         * If this product is no longer to be considered for gets, this is the flag
         */
        val deactivated:Boolean= false,

        /**
         * The title of this product
         */
        val title:String =""

){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InAppProduct) return false

        if (productID != other.productID) return false
        if (coinsToGet != other.coinsToGet) return false
        if (removeAds != other.removeAds) return false
        if (playerSlotsToGet != other.playerSlotsToGet) return false
        if (starsToGet != other.starsToGet) return false
        if (deactivated != other.deactivated) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal products hash alike. Booleans count as 1 or 0.
     */
    override fun hashCode(): Int {
        var result = productID.hashCode()
        result = 31 * result + coinsToGet
        result = 31 * result + (if (removeAds) 1 else 0)
        result = 31 * result + playerSlotsToGet
        result = 31 * result + starsToGet
        result = 31 * result + (if (deactivated) 1 else 0)
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "InAPPDefinition(productID=$productID, coinsToGet=$coinsToGet, removeAds=$removeAds, playerSlotsToGet=$playerSlotsToGet, starsToGet=$starsToGet, deactivated=$deactivated, title=$title)"
    }
}
