/*
 * Callbacks for selecting or unselecting a value and raising or lowering its quantity.
 */
package ro.obrinia.products.interfaces

import ro.obrinia.core.net.models.products.Value

interface ValueListener {

    fun onValueSelected(value : Value)

    fun onValueUnselected(value : Value)

    fun onValueQtyAdded(value : Value)

    fun onValueQtyRemoved(value : Value)


}
