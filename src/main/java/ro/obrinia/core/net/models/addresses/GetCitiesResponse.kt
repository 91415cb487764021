/*
 * Response model holding a list of City entities, empty unless one is supplied.
 */
package ro.obrinia.core.net.models.addresses

import ro.obrinia.core.net.models.BaseModel
import ro.obrinia.core.room.entities.City

data class GetCitiesResponse(
    val cities: List<City> = emptyList()
): BaseModel()
