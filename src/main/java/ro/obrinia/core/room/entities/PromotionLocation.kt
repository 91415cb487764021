/*
 * Links a promotion through id_promotion to a city by id_city; serializable like Promotion.
 */
package ro.obrinia.core.room.entities

import java.io.Serializable

data class PromotionLocation(

    var id:Long,

    var id_promotion:Long,

    var id_city:Long

):Serializable
