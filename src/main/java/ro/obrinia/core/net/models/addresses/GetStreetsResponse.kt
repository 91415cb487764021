/*
 * Response model holding a list of Street entities, empty unless one is supplied.
 */
package ro.obrinia.core.net.models.addresses

import ro.obrinia.core.net.models.BaseModel
import ro.obrinia.core.room.entities.Street

data class GetStreetsResponse(
    val streets: List<Street> = listOf()
): BaseModel()
