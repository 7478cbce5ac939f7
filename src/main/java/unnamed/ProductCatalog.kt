/*
 * Holds the fixed catalog of in-app coin products as a file-private list, which getProducts hands
 * out as is.
 */
package unnamed

/**
 * Deactivated entries set only a coin amount, so they keep the empty title, keep ads, and unlock
 * no slots or stars.
 */
private val products= listOf(
        InAppProduct(productID = "25coins", coinsToGet = 25, deactivated=true), //This might be changeable
        InAppProduct(productID = "70coins", coinsToGet =  70, removeAds =  false, title =  "Kleine Hilfe"),
        InAppProduct(productID = "150coins", coinsToGet =  150, removeAds =  true, playerSlotsToGet =  1, title =  "Große Hilfe"),
        InAppProduct(productID = "230coins", coinsToGet =  230, removeAds =  true, playerSlotsToGet =  4, title =  "Party Paket"),
        InAppProduct(productID = "500coins", coinsToGet =  500, removeAds =  true, playerSlotsToGet =  6, title =  "Mega-Paket", starsToGet = 5),
        InAppProduct(productID = "780coins", coinsToGet = 780, deactivated=true), //This might be changeable
        InAppProduct(productID = "1020coins", coinsToGet =  1020, removeAds =  true, playerSlotsToGet =  7, title =  "Monster Deal", starsToGet = 20),
        InAppProduct(productID = "3460coins", coinsToGet = 3460, deactivated=true) //This might be changeable
)

/**
 * Returns the same list instance on every call, typed as a read-only List.
 */
fun getProducts(): List<InAppProduct> {
    return products
}
