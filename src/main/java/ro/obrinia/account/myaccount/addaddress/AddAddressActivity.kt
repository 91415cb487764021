/*
 * Collects a delivery address through a county, city and street chain of dropdowns plus free-text
 * detail fields, then saves it through AddAddressViewModel. onCreate picks edit mode when an
 * ADDRESS_ID extra is present, registers the observers and then the listeners, and then asks the
 * view model for either that address or a saved one. Each list the view model publishes replaces
 * its dropdown's adapter and clears and disables the fields below it. The address observer fills
 * every field. A successful save returns the address id to the caller.
 */
package ro.obrinia.account.myaccount.addaddress

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import dagger.hilt.android.AndroidEntryPoint
import ro.obrinia.account.R
import ro.obrinia.account.adapters.StreetAdapter
import ro.obrinia.account.databinding.AddAddressActivityBinding
import ro.obrinia.core.room.entities.Street
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.utils.viewBinding

@AndroidEntryPoint
class AddAddressActivity : Hilt_AddAddressActivity(R.layout.add_address_activity) {
    private val viewBinding: AddAddressActivityBinding by viewBinding { AddAddressActivityBinding.bind(it) }
    private val viewModel: AddAddressViewModel by viewModels()
    /**
     * Neither the back button nor an outside touch closes this dialog, and it does not dismiss
     * itself, so it closes only when showLoading emits false.
     */
    private val loadingDialog by lazy {
        MaterialDialog(this)
                .icon(R.drawable.ic_mancacios)
                .message(R.string.please_wait)
                .title(R.string.loading)
                .cancelable(false)
                .cancelOnTouchOutside(false)
                .noAutoDismiss()
    }
    /**
     * setupActions reads this flag once to decide whether the dropdown listeners are installed.
     * The list observers also read it each time new data arrives, so it must be set before either
     * runs.
     */
    private var isEditing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(viewBinding.topAppBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        if (intent.extras?.containsKey(Constants.ADDRESS_ID) == true) {
            isEditing = true
        }

        // Street suggestions start filtering after a single typed character.
        viewBinding.street.threshold = 1
        viewModel.fetchCounties()
        setupObservers()
        setupActions()

        if (intent.extras?.containsKey(Constants.ADDRESS_ID) == true) {
            viewBinding.title.text = resources.getString(R.string.edit_address)
            // A missing or null id falls back to 0.
            viewModel.getAddressById(intent.extras?.getLong(Constants.ADDRESS_ID) ?: 0)
        } else {
            viewModel.getSavedAddress()
        }
    }

    private fun setupObservers() {
        viewModel.counties.observe(this) {
            // Only the names go into the adapter, so a clicked position indexes straight into
            // counties.value. The adapter must keep the same order as that list.
            val counties = ArrayAdapter(this, R.layout.list_item, it.map { item -> item.name })
            viewBinding.county.setAdapter(counties)
            viewBinding.city.setText(null)
            viewBinding.street.setText(null)
            viewBinding.cityTIL.isEnabled = false
            viewBinding.streetTIL.isEnabled = false
            disableBellowStreet()
        }

        viewModel.cities.observe(this) {
            val cities = ArrayAdapter(this, R.layout.list_item, it.map { item -> item.name })
            viewBinding.city.setAdapter(cities)
            viewBinding.city.setText(null)
            viewBinding.street.setText(null)
            // In edit mode the city stays locked even after its list loads. In a new address the
            // user can now pick a city.
            viewBinding.cityTIL.isEnabled = !isEditing
            viewBinding.streetTIL.isEnabled = false
            disableBellowStreet()
        }

        viewModel.streets.observe(this) {
            // The adapter receives a mutable copy of the list. The street click listener reads the
            // item back from this adapter instead of from streets.value, so it gets the entry that
            // was shown.
            val streets = StreetAdapter(this, R.layout.street_item, it.toMutableList())
            viewBinding.street.setAdapter(streets)
            viewBinding.street.setText(null)
            viewBinding.streetTIL.isEnabled = !isEditing
            disableBellowStreet()
        }

        viewModel.showLoading.observe(this) {
            if (it) loadingDialog.show() else loadingDialog.dismiss()
        }

        viewModel.address().observe(this) { address ->
            viewBinding.county.setText(address.county?.name, false)
            viewBinding.city.setText(address.city?.name, false)
            viewBinding.street.setText(address.street?.name, false)
            // The Street object itself is kept on the view model, the same as when the user picks
            // a street from the dropdown.
            viewModel.street = address.street
            viewBinding.streetNumber.setText(address.number)
            viewBinding.building.setText(address.building)
            viewBinding.staircase.setText(address.staircase)
            viewBinding.floor.setText(address.floor)
            viewBinding.room.setText(address.room)
            viewBinding.intercom.setText(address.intercom)
            viewBinding.landmark.setText(address.landmark)
            viewBinding.details.setText(address.details)
            viewBinding.defaultCheck.isChecked = address.selected
            enableBellowStreet()
        }
    }

    private fun setupActions() {
        if (!isEditing) {
            viewBinding.county.setOnItemClickListener { _, _, position, _ ->
                viewModel.counties.value?.get(position)
                        ?.let { viewModel.fetchCities(it) {} }
                // Emptying the street list makes the streets observer clear the street text and
                // disable the detail fields until a new city and street are chosen.
                viewModel.streets.postValue(arrayListOf())
            }

            viewBinding.city.setOnItemClickListener { _, _, position, _ ->
                viewModel.cities.value?.get(position)
                        ?.let { viewModel.fetchStreets(it) {} }
            }

            viewBinding.street.setOnItemClickListener { parent, _, position, _ ->
                (parent.adapter.getItem(position) as Street).let {
                    viewModel.street = it
                    viewBinding.street.setText(it.name)
                    enableBellowStreet()
                    viewBinding.streetNumber.requestFocus()
                }
            }

            // This runs on every text change, including the programmatic setText calls from the
            // observers and the click listener. With a cleared field, matchStreet receives an
            // empty string.
            viewBinding.street.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun afterTextChanged(p0: Editable?) {
                    p0?.let { viewModel.matchStreet(it.toString()) }
                }
            })
        } else {
            // In edit mode the whole location chain is read-only. Only the detail fields, enabled
            // by the address observer, can change.
            viewBinding.countyTIL.isEnabled = false
            viewBinding.cityTIL.isEnabled = false
            viewBinding.streetTIL.isEnabled = false
        }

        // Tapping the label toggles the checkbox as well.
        viewBinding.defaultCheckText.setOnClickListener {
            viewBinding.defaultCheck.isChecked = !viewBinding.defaultCheck.isChecked
        }

        viewBinding.save.setOnClickListener {
            // The view model reads the form straight from the binding. Its callback carries either
            // an error message to show or the id of the saved address.
            viewModel.save(viewBinding) { error, addressId ->
                if (error != null) {
                    MaterialDialog(this).apply {
                        icon(R.drawable.ic_mancacios)
                        title(R.string.opps_error)
                        message(null, error)
                        positiveButton(R.string.close) { dialog ->
                            dialog.dismiss()
                        }
                    }.show()
                } else {
                    // The id is returned under the same key this screen takes as input.
                    setResult(RESULT_OK, Intent().putExtra(Constants.ADDRESS_ID, addressId))
                    finish()
                }
            }
        }
    }

    private fun enableBellowStreet() {
        viewBinding.streetNumberTIL.isEnabled = true
        viewBinding.buildingTIL.isEnabled = true
        viewBinding.staircaseTIL.isEnabled = true
        viewBinding.floorTIL.isEnabled = true
        viewBinding.roomTIL.isEnabled = true
        viewBinding.intercomTIL.isEnabled = true
        viewBinding.landmarkTIL.isEnabled = true
        viewBinding.detailsTIL.isEnabled = true
    }

    private fun disableBellowStreet() {
        viewBinding.streetNumberTIL.isEnabled = false
        // Only the street number text is cleared. The other detail fields keep their text while
        // disabled.
        viewBinding.streetNumber.setText(null)
        viewBinding.buildingTIL.isEnabled = false
        viewBinding.staircaseTIL.isEnabled = false
        viewBinding.floorTIL.isEnabled = false
        viewBinding.roomTIL.isEnabled = false
        viewBinding.intercomTIL.isEnabled = false
        viewBinding.landmarkTIL.isEnabled = false
        viewBinding.detailsTIL.isEnabled = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button closes the screen. The call still falls through to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }
}
