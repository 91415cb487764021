/*
 * Response model holding a list of Address entities, empty unless one is supplied.
 */
package ro.obrinia.core.net.models.addresses

import ro.obrinia.core.net.models.BaseModel
import ro.obrinia.core.room.entities.Address

data class GetAddressesResponse(
    val addresses: List<Address> = emptyList()
): BaseModel()
