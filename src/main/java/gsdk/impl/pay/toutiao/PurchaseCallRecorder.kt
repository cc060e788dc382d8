package gsdk.impl.pay.toutiao

/** The time of the last purchase call. */
object PurchaseCallRecorder {
    @Volatile
    private var purchaseCallTime = 0L

    fun recordPurchaseCallTime(time: Long) {
        purchaseCallTime = time
    }

    fun getPurchaseCallTime(): Long = purchaseCallTime
}
