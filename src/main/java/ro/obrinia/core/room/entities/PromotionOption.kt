/*
 * Links a promotion through id_promotion to a value by id_value; serializable like Promotion.
 */
package ro.obrinia.core.room.entities

import java.io.Serializable

data class PromotionOption(

    var id:Long,

    var id_promotion:Long,

    var id_value:Long

):Serializable
