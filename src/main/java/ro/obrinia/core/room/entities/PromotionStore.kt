/*
 * Links a promotion through id_promotion to a store by id_store; serializable like Promotion.
 */
package ro.obrinia.core.room.entities

import java.io.Serializable

data class PromotionStore(

    var id:Long,

    var id_promotion:Long,

    var id_store:Long

):Serializable
