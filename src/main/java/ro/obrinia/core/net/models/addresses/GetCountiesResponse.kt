/*
 * Response model holding a list of County entities, empty unless one is supplied.
 */
package ro.obrinia.core.net.models.addresses

import ro.obrinia.core.net.models.BaseModel
import ro.obrinia.core.room.entities.County

data class GetCountiesResponse(
    val counties: List<County> = emptyList()
): BaseModel()
