/*
 * Exposes the shared objects that other code reads from the dependency graph; promotionRepository
 * and orderRepository are typed nullable here, so callers must null-check them.
 */
package ro.obrinia.core.dagger.component

import ro.obrinia.core.managers.AnalyticsManager
import ro.obrinia.core.repos.AddressRepository
import ro.obrinia.core.repos.BannerRepository
import ro.obrinia.core.repos.CustomerRepository
import ro.obrinia.core.repos.OrderRepository
import ro.obrinia.core.repos.PromotionRepository
import ro.obrinia.core.utils.AppResources

interface CoreComponent {
    val appResources: AppResources
    val analyticsManager: AnalyticsManager
    val customerRepository: CustomerRepository
    val addressRepository: AddressRepository
    val promotionRepository: PromotionRepository?
    val orderRepository: OrderRepository?
    val bannerRepository: BannerRepository
}
