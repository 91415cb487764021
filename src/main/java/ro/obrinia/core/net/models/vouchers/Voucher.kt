/*
 * Holds one voucher's identity, code, discount type, value, expiry date, restriction and category.
 */
package ro.obrinia.core.net.models.vouchers

import java.util.Date

data class Voucher(val id : Long,
                   val name : String,
                   val code : String, //TGIF
                   val type : String, //flat
                   val value : String, //50.00
                   val end_date : Date,
                   val restriction : String,
                   val category : VoucherCategory)
