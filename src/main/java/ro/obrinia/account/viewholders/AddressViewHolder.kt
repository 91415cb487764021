/*
 * Fills one saved-address row with a title from the street name and number and a description built
 * from the optional address parts. It also sets the default-address marker and shows the delete
 * button only when the holder was created with canEdit. Taps go to AddressesListener with the
 * bound address: the title or description selects it, the marker makes it default, and delete
 * removes it.
 */
package ro.obrinia.account.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList
import java.util.Locale

import ro.obrinia.account.R
import ro.obrinia.account.databinding.AddressViewHolderBinding
import ro.obrinia.account.listeners.AddressesListener
import ro.obrinia.core.room.entities.Address

class AddressViewHolder(
    private val viewBinding: AddressViewHolderBinding,
    private val canEdit: Boolean
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Each view state is set in both branches of every choice because RecyclerView reuses holders,
     * and a value left over from an earlier address would otherwise still show.
     */
    fun bind(address: Address, addressesListener: AddressesListener) {
        viewBinding.streetName.text = String.format(
            "%s, %s",
            address.street?.name?.capitalize(Locale.US),
            address.number
        )

        // Parts are added in a fixed order, building through landmark, then city and county; a
        // null or empty field is skipped, so it adds no blank entry and no extra separator.
        val addressParts = ArrayList<String>()

        if (address.building?.isNotEmpty() == true) {
            addressParts.add(
                viewBinding.streetDescription.resources.getString(
                    R.string.bloc,
                    address.building
                )
            )
        }

        if (address.staircase?.isNotEmpty() == true) {
            addressParts.add(
                viewBinding.streetDescription.resources.getString(
                    R.string.scara,
                    address.staircase
                )
            )
        }

        if (address.floor?.isNotEmpty() == true) {
            addressParts.add(
                viewBinding.streetDescription.resources.getString(
                    R.string.etaj,
                    address.floor
                )
            )
        }

        if (address.room?.isNotEmpty() == true) {
            addressParts.add(
                viewBinding.streetDescription.resources.getString(
                    R.string.ap,
                    address.room
                )
            )
        }

        if (address.intercom?.isNotEmpty() == true) {
            addressParts.add(
                viewBinding.streetDescription.resources.getString(
                    R.string.interfon,
                    address.intercom
                )
            )
        }

        if (address.landmark?.isNotEmpty() == true) {
            addressParts.add(
                viewBinding.streetDescription.resources.getString(
                    R.string.pct_reper,
                    address.landmark
                )
            )
        }

        // City and county are added by name whenever the object is present, without the emptiness
        // check used for the text fields above.
        address.city?.let {
            addressParts.add(it.name)
        }

        address.county?.let {
            addressParts.add(it.name)
        }

        // joinToString separates entries with ", ", so an address with only a building, a floor
        // and a city gives three entries, two separators and no trailing comma.
        viewBinding.streetDescription.text = addressParts.joinToString()

        if (!canEdit) {
            viewBinding.delete.visibility = View.GONE
        } else {
            viewBinding.delete.visibility = View.VISIBLE
        }

        if (address.selected) {
            viewBinding.defaultCheck.setImageResource(R.drawable.ic_baseline_check_circle_red_24)
        } else {
            viewBinding.defaultCheck.setImageResource(R.drawable.ic_baseline_check_circle_gray_24)
        }

        // Listeners are replaced on every bind, so each lambda captures the address bound now
        // rather than one from an earlier bind.
        viewBinding.streetName.setOnClickListener {
            addressesListener.onAddressSelected(address)
        }

        viewBinding.streetDescription.setOnClickListener {
            addressesListener.onAddressSelected(address)
        }

        viewBinding.defaultCheck.setOnClickListener {
            addressesListener.setAsDefaultAddress(address)
        }

        viewBinding.delete.setOnClickListener {
            addressesListener.onDeleteAddressClicked(address)
        }
    }
}
