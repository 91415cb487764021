/*
 * Backs an add or edit address form: it loads counties, then the cities of a chosen county, then
 * the streets of a chosen city from AddressRepository, and it validates and saves the form. Picks
 * cascade: fetchCities clears the city, and fetchStreets records the city and clears the street.
 * save reads these fields together with the binding's text. Loading an address for editing reloads
 * the city and street lists before publishing it through address(). All repository work runs in
 * viewModelScope and is published with postValue.
 */
package ro.obrinia.account.myaccount.addaddress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.obrinia.account.R
import ro.obrinia.account.databinding.AddAddressActivityBinding
import ro.obrinia.core.repos.AddressRepository
import ro.obrinia.core.room.entities.Address
import ro.obrinia.core.room.entities.City
import ro.obrinia.core.room.entities.County
import ro.obrinia.core.room.entities.Street
import ro.obrinia.core.utils.AppResources

class AddAddressViewModel @Inject constructor(private val addressRepository:AddressRepository, private val appResources: AppResources) : ViewModel() {

    val showLoading = MutableLiveData(false)
    val cities = MutableLiveData<List<City>>(listOf())
    val counties = MutableLiveData<List<County>>(listOf())
    val streets = MutableLiveData<List<Street>>(listOf())
    private var county: County? = null
    private var city: City? = null
    /**
     * Public so the screen can set the picked street; save rejects the form while it is null, even
     * when the street field has text.
     */
    var street: Street? = null

    /**
     * Holds the address being edited; save reuses its id, or 0 when none has been loaded.
     */
    internal val _address = MutableLiveData<Address>()
    fun address(): LiveData<Address> = _address

    /**
     * completion runs after postValue inside the coroutine, so callers can chain loads, but the
     * posted list may not be on streets.value yet.
     */
    fun fetchStreets(city: City, completion: () -> Unit) {
        this.city = city
        street = null
        viewModelScope.launch {
            streets.postValue(addressRepository.findStreetsByCity(city))
            completion()
        }
    }

    fun fetchCities(county: County, completion: () -> Unit) {
        this.county = county
        city = null
        viewModelScope.launch {
            cities.postValue(addressRepository.findCitiesByCounty(county))
            completion()
        }
    }

    fun fetchCounties() {
        viewModelScope.launch {
            counties.postValue(addressRepository.findAllCounties())
        }
    }

    /**
     * Checks county, city, street and number in that order, stops at the first empty one with an
     * error on its layout, and clears the errors of the fields already passed.
     */
    fun save(viewBinding: AddAddressActivityBinding, response: (String?, Long) -> Unit) {

        if(viewBinding.county.text.isNullOrEmpty()) {
            viewBinding.countyTIL.error = appResources.getString(R.string.select_county)
            return
        }
        viewBinding.countyTIL.error = null

        if(viewBinding.city.text.isNullOrEmpty()) {
            viewBinding.cityTIL.error = appResources.getString(R.string.select_city)
            return
        }
        viewBinding.cityTIL.error = null

        // Matching text alone fails when matchStreet or a new city pick has cleared the picked
        // street.
        if(viewBinding.street.text.isNullOrEmpty() || street == null) {
            viewBinding.streetTIL.error = appResources.getString(R.string.select_street)
            return
        }
        viewBinding.streetTIL.error = null

        if(viewBinding.streetNumber.text.isNullOrEmpty()) {
            viewBinding.streetNumberTIL.error = appResources.getString(R.string.enter_street_number)
            return
        }
        viewBinding.streetNumberTIL.error = null

        val address = Address(
                id = _address.value?.id ?: 0,
                selected = viewBinding.defaultCheck.isChecked,
                number = viewBinding.streetNumber.text?.toString(),
                building = viewBinding.building.text?.toString(),
                staircase = viewBinding.staircase.text?.toString(),
                floor = viewBinding.floor.text?.toString(),
                room = viewBinding.room.text?.toString(),
                intercom = viewBinding.intercom.text?.toString(),
                landmark = viewBinding.landmark.text?.toString(),
                details = viewBinding.details.text?.toString(),
                streetId = street?.id ?: 0,
                enabled = true,
                street = street,
                city = city,
                county = county,
                customer = null
        )

        showLoading.postValue(true)

        viewModelScope.launch {
            val msg = addressRepository.saveAddress(address)
            showLoading.postValue(false)
            // Passes the id built into the address, which is 0 for a new one, not any id the save
            // may assign.
            response(msg, address.id)
        }
    }

    /**
     * Drops the picked street once the typed name differs from its name, so editing the text after
     * a pick forces a new pick.
     */
    fun matchStreet(streetName: String) {
        street?.let {
            if(it.name != streetName) {
                street = null
            }
        }
    }

    /**
     * Resolves street, then city, then county; _address is posted only when both county and city
     * resolve.
     */
    fun getAddressById(id: Long) {
        showLoading.postValue(true)
        viewModelScope.launch {
            // Resolve street, city and county of the stored address before loading the dropdown lists
            val address = addressRepository.findAddressById(id)
            address.street = addressRepository.findStreetById(address.streetId)
            address.street?.let {
                address.city = addressRepository.findCityById(it.cityId)
            }
            address.city?.let {
                address.county = addressRepository.findCountyById(it.countyId)
            }
            address.county?.let {
                // Nesting orders the posts as cities, streets, then address. fetchStreets also
                // clears street, so it must be picked again before save passes.
                fetchCities(it) {
                    address.city?.let {
                        fetchStreets(it) {
                            _address.postValue(address)
                            showLoading.postValue(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same chain for the selected address, using its attached county and city; nothing is posted
     * when there is none.
     */
    fun getSavedAddress() {
        viewModelScope.launch {
            addressRepository.getSelectedAddress()?.let { address ->
                address.county?.let {
                    fetchCities(it) {
                        address.city?.let {
                            fetchStreets(it) {
                                _address.postValue(address)
                                showLoading.postValue(false)
                            }
                        }
                    }
                }
            }
        }
    }

}
