/*
 * BaseModel subclass holding vouchers; the list defaults to empty.
 */
package ro.obrinia.core.net.models.vouchers

import ro.obrinia.core.net.models.BaseModel

data class GetVouchersResponse(val vouchers : List<Voucher> = emptyList()) : BaseModel()
