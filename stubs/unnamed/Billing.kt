// Stand-in for the Play Store billing library, which no registry serves. It answers unpaid: the
// store offers no products, the user owns no purchases and every purchase is cancelled, unless a
// test's own call adds offered products, owned purchases or paid product ids.
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

enum class SkuType {
    INAPP
}

enum class PurchaseResult {
    SUCCESS, ALREADY_OWNED, INVALID_PURCHASE, INVALID_SIGNATURE, CANCEL
}

/**
 * A product as the store offers it; c() is its price in micros, for sorting.
 */
data class Product(val productId: String, val price: String, val currency: String, val priceMicros: Long) {
    fun c(): Long = priceMicros
}

data class Purchase(val productId: String)

class BillingManager(private val activity: Activity, private val publicKey: String) {

    interface BillingListener {
        fun onBillingReady()

        fun onPurchaseResult(purchaseResult: PurchaseResult, purchase: Purchase?)
    }

    private var listener: BillingListener? = null
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Billing is ready once the caller's current work on the main thread is done.
     */
    fun setListener(listener: BillingListener) {
        this.listener = listener
        handler.post { this.listener?.onBillingReady() }
    }

    fun queryPurchases(type: SkuType): List<Purchase>? = owned.toList()

    fun queryProducts(ids: List<String>, type: SkuType): Deferred<List<Product>?> =
        CompletableDeferred(offered.filter { it.productId in ids })

    fun launchPurchase(activity: Activity, productId: String, type: SkuType) {
        val result = if (productId in paid) PurchaseResult.SUCCESS else PurchaseResult.CANCEL
        val purchase = if (result == PurchaseResult.SUCCESS) Purchase(productId) else null
        handler.post { listener?.onPurchaseResult(result, purchase) }
    }

    fun consume(purchase: Purchase) {
        owned.remove(purchase)
        paid.remove(purchase.productId)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    fun destroy() {
        listener = null
    }

    companion object {
        val offered = mutableListOf<Product>()
        val owned = mutableListOf<Purchase>()
        val paid = mutableSetOf<String>()
    }
}
