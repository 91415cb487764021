/*
 * Single abstract callback receiving a Store; implementers must override it, having no default.
 */
package ro.obrinia.cart.interfaces

import ro.obrinia.core.room.entities.Store

interface StoreListener {
    fun onStoreSelected(store: Store)
}
