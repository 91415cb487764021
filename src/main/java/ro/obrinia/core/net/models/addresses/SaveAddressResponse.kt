/*
 * Response model wrapping a single saved Address, which has no default and must always be passed.
 */
package ro.obrinia.core.net.models.addresses

import ro.obrinia.core.net.models.BaseModel
import ro.obrinia.core.room.entities.Address

data class SaveAddressResponse(
    val address: Address
): BaseModel()
