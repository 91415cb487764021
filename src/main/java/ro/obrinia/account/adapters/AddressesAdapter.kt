/*
 * Shows addresses in a RecyclerView and hands each row the shared listener and the edit flag. It
 * also moves the selected (default) flag between rows in place. The addresses setter replaces the
 * list as a whole. setDefaultAddress and removeAddress instead change that same list and send
 * their own per-item notifications, so they work on whatever list the setter last received.
 */
package ro.obrinia.account.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.obrinia.account.databinding.AddressViewHolderBinding
import ro.obrinia.account.listeners.AddressesListener
import ro.obrinia.account.viewholders.AddressViewHolder
import ro.obrinia.core.room.entities.Address

class AddressesAdapter(
    private val addressesListener: AddressesListener,
    private val canEdit: Boolean = true
) : RecyclerView.Adapter<AddressViewHolder>() {

    /**
     * Assigning a new list redraws every row. Changing the list's contents directly sends no
     * notification, which is why the methods below notify for themselves.
     */
    var addresses: MutableList<Address> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val address: Address = addresses[position]
        holder.bind(address, addressesListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val adapterResponse = AddressViewHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AddressViewHolder(
            adapterResponse,
            canEdit
        )
    }

    /**
     * The address must already be in addresses, where it is found by equality. The previously
     * selected row, if there is one, is cleared and redrawn before the new one is marked.
     */
    fun setDefaultAddress(address: Address) {
        // uncheck the default
        val defaultAddress = addresses.find { it.selected }
        defaultAddress?.let {
            val oldDefault = addresses.indexOf(defaultAddress)
            addresses[oldDefault].selected = false
            notifyItemChanged(oldDefault)
        }

        val newDefault = addresses.indexOf(address)
        addresses[newDefault].selected = true
        notifyItemChanged(newDefault)
    }

    fun removeAddress(address: Address) {
        val removeAdapterPosition = addresses.indexOf(address)
        addresses.remove(address)
        notifyItemRemoved(removeAdapterPosition)

        // if the address being removed is the default one,
        // the last address in the list should be set as default
        val lastAddressPressedIsDefault: Boolean = address.selected
        if (lastAddressPressedIsDefault && addresses.isNotEmpty()) {
            val lastAddress = addresses[addresses.size - 1]
            lastAddress.selected = true
            addresses[addresses.size - 1] = lastAddress
            notifyItemChanged(addresses.size - 1)
        }
    }
}
