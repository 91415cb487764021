/*
 * Refreshes banners from the web service into the local Room store, then returns the stored list
 * after each refresh.
 */
package ro.obrinia.core.repos

import javax.inject.Inject

import ro.obrinia.core.net.NetworkConnectivityManager
import ro.obrinia.core.net.NetworkResponse
import ro.obrinia.core.net.WebService
import ro.obrinia.core.room.daos.BannerDao
import ro.obrinia.core.room.entities.Banner

class BannerRepository @Inject constructor(private val webService: WebService, private val bannerDao: BannerDao) {

    suspend fun getBanners(): List<Banner> {
        // Old rows are deleted before the fetch, so a failed fetch returns an empty list.
        bannerDao.getAll().forEach {
            bannerDao.delete(it)
        }

        val response = webService.banners()
        // Any non-success response raises the no-connection signal rather than inserting anything.
        when (response) {
            is NetworkResponse.Success -> {
                val result = response.body.banners
                bannerDao.insert(result)
            }
            else -> NetworkConnectivityManager.noConnection.onNext(true)
        }

        return bannerDao.getAll()
    }
}
