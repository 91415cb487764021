package ro.obrinia.account.listeners

import ro.obrinia.core.room.entities.Address

/**
 * Receives the actions on an address row, with the address bound to that row.
 */
interface AddressesListener {
    fun onAddressSelected(address: Address)
    fun setAsDefaultAddress(address: Address)
    fun onDeleteAddressClicked(address: Address)
}
