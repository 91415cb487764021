/*
 * Response model holding a list of Banner entities, empty unless one is supplied.
 */
package ro.obrinia.core.net.models.banners

import ro.obrinia.core.net.models.BaseModel
import ro.obrinia.core.room.entities.Banner

data class GetBannersResponse(
    val banners: List<Banner> = emptyList()
): BaseModel()
