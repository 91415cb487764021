/*
 * Fixed set of four voucher categories used by Voucher.
 */
package ro.obrinia.core.net.models.vouchers

enum class VoucherCategory {
    clienti,
    greseli,
    studenti,
    first_order
}
