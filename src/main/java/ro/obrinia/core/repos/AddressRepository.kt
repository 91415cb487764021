/*
 * Keeps the customer's delivery addresses and the county, city and street lookup tables in the
 * local Room database in step with the web service, and remembers the chosen county and city ids
 * in shared preferences. Fetch methods call the web service and, on success, write the response
 * through the DAOs; on any other response they push true to
 * NetworkConnectivityManager.noConnection. Reading methods load an Address row and then fill its
 * street, city and county by following streetId, then the street's cityId, then the city's
 * countyId, so one missing row stops the rest of the chain. saveSelectedAddress writes the ids
 * that getSelectedAddress later reads back.
 */
package ro.obrinia.core.repos

import android.content.Context
import javax.inject.Inject
import ro.obrinia.core.managers.CheckoutManager
import ro.obrinia.core.managers.LocationManager
import ro.obrinia.core.net.NetworkConnectivityManager
import ro.obrinia.core.net.NetworkResponse
import ro.obrinia.core.net.WebService
import ro.obrinia.core.net.models.addresses.GetAddressesResponse
import ro.obrinia.core.net.models.addresses.GetCitiesResponse
import ro.obrinia.core.net.models.addresses.GetCountiesResponse
import ro.obrinia.core.net.models.addresses.GetStreetsResponse
import ro.obrinia.core.net.models.addresses.SaveAddressResponse
import ro.obrinia.core.room.daos.AddressDao
import ro.obrinia.core.room.daos.CityDao
import ro.obrinia.core.room.daos.CountyDao
import ro.obrinia.core.room.daos.StreetDao
import ro.obrinia.core.room.entities.Address
import ro.obrinia.core.room.entities.City
import ro.obrinia.core.room.entities.County
import ro.obrinia.core.room.entities.Customer
import ro.obrinia.core.room.entities.Street
import ro.obrinia.core.utils.AppResources
import ro.obrinia.core.utils.Constants

class AddressRepository @Inject constructor(
        private val webService: WebService,
        private val customerRepository: CustomerRepository,
        private val addressDao: AddressDao,
        private val streetDao: StreetDao,
        private val cityDao: CityDao,
        private val countyDao: CountyDao,
        private val appResources: AppResources,
        private val context: Context
){
    suspend fun fetchAddresses(){
        // Without a stored customer nothing is fetched, and the selected-address step below is
        // skipped too.
        val customer = customerRepository.getCustomer() ?: return

        webService.addresses(id = customer.id)
            .also {
                // Any response other than Success is treated as a lost connection, and the local
                // address rows are left as they were.
                if (it is NetworkResponse.Success<*>) {
                    // Replace the locally stored addresses with the server's list
                    addressDao.findAll()
                        .map { address ->
                            addressDao.delete(address)
                        }
                    (it.body as GetAddressesResponse)
                        .addresses
                        .map { address ->
                            address.county?.also { county -> countyDao.insert(county) }
                            address.street?.also { street -> streetDao.insert(street) }
                            address.city?.also { city -> cityDao.insert(city) }
                            // County, street and city rows are inserted before the address so that
                            // later lookups by id can find them; unlike addAddress, their insert
                            // results are not checked here.
                            addressDao.insert(address)
                        }
                }else{
                    NetworkConnectivityManager.noConnection.onNext(true)
                }
            }
        // This runs even when the fetch failed, so it uses whichever address is marked selected
        // locally and rewrites the preference ids from it.
        addressDao.findSelectedAddress()?.also {
            it.street = findStreetById(streetId = it.streetId)
            it.street?.also { street ->
                it.city = findCityById(cityId = street.cityId)
            }
            it.city?.also { city ->
                it.county = findCountyById(countyId = city.countyId)
            }
            // A null county or city leaves the matching preference key unchanged.
            saveSelectedAddress(it.county, it.city)
        }
    }

    suspend fun addAddress(address: Address) {
        address.county?.also {
            val res = countyDao.insert(it)
            // A result of -1L is taken to mean the row already exists, so the same entity is
            // written again through update, which gives an insert-or-update.
            if (res==-1L) {
                countyDao.update(it)
            }
        }
        address.street?.also {
            val res = streetDao.insert(it)
            if (res==-1L) {
                streetDao.update(it)
            }
        }
        address.city?.also {
            val res = cityDao.insert(it)
            if (res==-1L) {
                cityDao.update(it)
            }
        }
        val resA = addressDao.insert(address)
        if (resA==-1L) {
            addressDao.update(address)
        }
        // Only a selected address changes the default: every other row is unset, the preference
        // ids are rewritten and CheckoutManager points to this address.
        if (!address.selected) return
        addressDao.unsetDefaultExcept(address.id)
        saveSelectedAddress(address.county, address.city)
        CheckoutManager.deliveryAddress = address
    }

    /**
     * Returns the server's message when the server reports an error, and returns null both on
     * success and on a failed request, so a null result alone does not mean the address was saved.
     */
    suspend fun saveAddress(address: Address): String? {
        address.customer = customerRepository.getCustomer()

        webService.saveAddress(address)
            .also {
                if (it is NetworkResponse.Success<*>) {
                    val response = it.body as SaveAddressResponse
                    if (response.error) {
                        return response.message
                    } else {
                        // The caller's address gets the id it was saved under.
                        address.id = response.address.id
                        // The local write uses the address returned by the server, not the
                        // caller's object, so its selected flag and linked rows come from the
                        // response.
                        addAddress(response.address)
                    }
                } else {
                    NetworkConnectivityManager.noConnection.onNext(true)
                }
            }
        return null
    }

    suspend fun deleteAddress(address: Address){
        addressDao.delete(address)
        // When the deleted address was the selected one, the latest remaining address becomes
        // selected, so a default remains while any address is left; the preference ids are not
        // changed here.
        if (address.selected) {
            addressDao.getLatestAddress()?.run {
                selected = true
                addressDao.update(this)
            }
        }
        // The server delete runs only after the local changes, and its response is not checked.
        webService.deleteAddress(address.id)
    }

    suspend fun findAddressById(id: Long): Address {
        // The !! throws a NullPointerException when no address has this id.
        return addressDao.findById(id)!!.apply {
            street = streetDao.findById(this.streetId)
            street?.also {
                city = cityDao.findById(it.cityId)
            }
            city?.also {
                county = countyDao.findById(it.countyId)
            }
        }
    }

    /**
     * The preference ids are written first, then every other row loses its default before this one
     * is stored as selected. The result of the server call is ignored.
     */
    suspend fun setDefaultAddress(address: Address) {
        saveSelectedAddress(address.county, address.city)
        addressDao.unsetDefaultExcept(address.id)
        address.selected = true
        addressDao.update(address)
        address.customer = Customer.customer
        webService.saveAddress(address)
    }

    suspend fun findAll(): List<Address> {
        // The rows are filled in place; the list built by map is thrown away, and the DAO's own
        // list is returned.
        return addressDao.findAll().also {
            it.map { address ->
                address.street = findStreetById(streetId = address.streetId)
                address.street?.also { street ->
                    address.city = findCityById(cityId = street.cityId)
                }
                address.city?.also { city ->
                    address.county = findCountyById(countyId = city.countyId)
                }
            }
        }
    }

    /**
     * Deletes rows one at a time and only locally; the server and the county, city and street
     * tables are not touched.
     */
    suspend fun deleteAll(){
        addressDao.findAll()
            .map {
                addressDao.delete(it)
            }
    }

    /**
     * Rebuilds a partial Address holding only a city and a county, using the ids stored by
     * saveSelectedAddress. An id read as the default 0 returns null, and a stored id whose row is
     * gone yields a null city or county.
     */
    suspend fun getSelectedAddress(): Address?{
        val cityId = context.getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
            .getLong(Constants.SharedPreferences.Keys.CITY_ID, 0)
        if (cityId == 0L) return null
        val city = cityDao.findById(cityId)

        val countyId = context.getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
            .getLong(Constants.SharedPreferences.Keys.COUNTY_ID, 0)
        if (countyId == 0L) return null
        val county = countyDao.findById(countyId)

        return Address().apply {
            this.city = city
            this.county = county
        }
    }

    suspend fun saveSelectedAddress(county: County?, city: City?) {
        val editor = context
                .getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
                .edit()
        county?.also { editor.putLong(Constants.SharedPreferences.Keys.COUNTY_ID, it.id) }
        city?.also { editor.putLong(Constants.SharedPreferences.Keys.CITY_ID, it.id) }
        // commit writes synchronously, so a getSelectedAddress call right after this sees the new
        // ids.
        editor.commit()
    }
//-------------------------------
    suspend fun fetchCounties() {
        // The whole list is inserted in one call and nothing is deleted first, so counties the
        // server no longer sends stay in the local table.
        webService.counties()
            .also {
                if (it is NetworkResponse.Success<*>) {
                    (it.body as GetCountiesResponse)
                        .counties.also { counties ->
                    countyDao.insert(counties) }
                } else {
                    NetworkConnectivityManager.noConnection.onNext(true)
                }
            }
    }

    suspend fun findAllCounties(): List<County> {
        return countyDao.findAll()
    }

    suspend fun findCountyById(countyId: Long): County? {
        return countyDao.findById(countyId)
    }
//-------------------------------
    suspend fun fetchCities() {
        // As with counties, cities are only added and no stale rows are removed.
        webService.cities()
            .also {
                if (it is NetworkResponse.Success<*>) {
                    (it.body as GetCitiesResponse)
                        .cities.also { cities ->
                    cityDao.insert(cities) }
                } else {
                    NetworkConnectivityManager.noConnection.onNext(true)
                }
            }
    }

    suspend fun findCitiesByCounty(county: County): List<City> {
        return cityDao.findByCountyId(county.id)
    }

    suspend fun findCityById(cityId: Long): City? {
        return cityDao.findById(cityId)
    }
//-------------------------------

    suspend fun findStreetById(streetId: Long): Street? {
        return streetDao.findById(streetId)
    }

    suspend fun fetchStreets() {
        // As with counties, streets are only added and no stale rows are removed.
        webService.streets()
            .also {
                if (it is NetworkResponse.Success<*>) {
                    (it.body as GetStreetsResponse)
                        .streets.also { streets ->
                    streetDao.insert(streets) }
                } else {
                    NetworkConnectivityManager.noConnection.onNext(true)
                }
            }
    }

    suspend fun findStreetsByCity(city: City): List<Street> {
        return streetDao.findByCityId(city.id)
    }


    /**
     * Toggles between two languages: a stored value of "ro" becomes "en", and any other value,
     * such as "de", becomes "ro". When nothing is stored, the device locale's language is used as
     * the current value.
     */
    suspend fun changeLanguage(): String{
        val newLanguage = when (context.getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
            .getString(Constants.SharedPreferences.Keys.LANGUAGE, java.util.Locale.getDefault().language ) ?: java.util.Locale.getDefault().language) {
            "ro" -> "en"
            else -> "ro"
        }
        context
            .getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
            .edit()
            .putString(Constants.SharedPreferences.Keys.LANGUAGE, newLanguage)
            .commit()
        // LocationManager.language is set only after the preference has been committed, so both
        // hold the same value when the method returns.
        LocationManager.language = newLanguage
        return newLanguage
    }
}
