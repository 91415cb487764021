package ro.obrinia.account.listeners

/**
 * Receives the raw code of the voucher whose use button was tapped.
 */
interface VouchersListener {
    fun applyCode(code: String)
}
