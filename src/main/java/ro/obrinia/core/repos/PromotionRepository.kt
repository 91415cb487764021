/*
 * Caches promotions from the web service into Room tables and decides which cached promotions
 * apply to a product at the current moment. fetchPromotions replaces all five promotion tables
 * from a successful response and otherwise signals a lost connection. The query methods read only
 * those tables, so they see whatever the last successful fetch stored. getPromotions filters by
 * date window, weekday, checkout payment method, pickup store, selected city and product.
 * getDiscount, hasPromotionActive and hasDiscountedOptions build on its result, which also depends
 * on the payment method and pickup store held in CheckoutManager.
 */
package ro.obrinia.core.repos

import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import ro.obrinia.core.managers.CheckoutManager
import ro.obrinia.core.net.NetworkConnectivityManager
import ro.obrinia.core.net.NetworkResponse
import ro.obrinia.core.net.WebService
import ro.obrinia.core.room.daos.PromotionDao
import ro.obrinia.core.room.daos.PromotionLocationDao
import ro.obrinia.core.room.daos.PromotionOptionDao
import ro.obrinia.core.room.daos.PromotionProductDao
import ro.obrinia.core.room.daos.PromotionStoreDao
import ro.obrinia.core.room.entities.PaymentMethod
import ro.obrinia.core.room.entities.Product
import ro.obrinia.core.room.entities.Promotion
import ro.obrinia.core.room.entities.PromotionLocation
import ro.obrinia.core.room.entities.PromotionOption
import ro.obrinia.core.room.entities.PromotionProduct
import ro.obrinia.core.room.entities.PromotionStore
import ro.obrinia.core.room.entities.getOptions

class PromotionRepository @Inject constructor(
        private val webService: WebService,
        private val promotionDao: PromotionDao,
        private val promotionProductDao: PromotionProductDao,
        private val promotionLocationDao: PromotionLocationDao,
        private val promotionOptionDao: PromotionOptionDao,
        private val promotionStoreDao: PromotionStoreDao,
        private val addressRepository: AddressRepository
) {

    suspend fun fetchPromotions() {

        val result = webService.fetchPromotions()

        if (result is NetworkResponse.Success) {

            // Wiping every table first drops promotions missing from the new response, while a
            // failed response leaves the previous rows untouched.
            promotionDao.deleteAll()
            promotionLocationDao.deleteAll()
            promotionOptionDao.deleteAll()
            promotionProductDao.deleteAll()
            promotionStoreDao.deleteAll()

            val promotions = result.body.promotions

            for (promotion in promotions) {

                val pid = promotionDao.insert(promotion)
                // When insert returns -1 the same object is written with update instead, so a
                // promotion repeated in the response keeps its last copy.
                if (pid == -1L) promotionDao.update(promotion)
            }

            // Child rows from every promotion are gathered and written only after all promotions
            // have been stored.
            val locations = mutableListOf<PromotionLocation>()
            for (promotion in promotions) {
                locations.addAll(promotion.locations)
            }

            for (location in locations) {
                val locationId = promotionLocationDao.insert(location)
                if (locationId == -1L) promotionLocationDao.update(location)
            }


            val products = mutableListOf<PromotionProduct>()

            for (promotion in promotions) {
                products.addAll(promotion.products)
            }

            for (product in products) {
                val productId = promotionProductDao.insert(product)
                if (productId == -1L) promotionProductDao.update(product)
            }

            val options = mutableListOf<PromotionOption>()

            for (promotion in promotions) {
                options.addAll(promotion.options)
            }

            for (option in options) {
                val optionId = promotionOptionDao.insert(option)
                if (optionId == -1L) promotionOptionDao.update(option)
            }

            val stores = mutableListOf<PromotionStore>()

            for (promotion in promotions) {
                stores.addAll(promotion.stores)
            }

            for (store in stores) {
                val storeId = promotionStoreDao.insert(store)
                if (storeId == -1L) promotionStoreDao.update(store)
            }

        } else
            NetworkConnectivityManager.noConnection.onNext(true)
    }

    suspend fun getPromotions(category: Long, product: Product): List<Promotion> {

        // One Calendar instance supplies both the timestamp and the weekday, so every check uses
        // the same moment.
        val calendarInstance = Calendar.getInstance()
        val address = addressRepository.getSelectedAddress()

        // The SQL keeps windows inside [0, max]; the current time must fall inside each window.
        var promotions = promotionDao.findAllAvailablePromotions(
                0,
                Long.MAX_VALUE,
                category).filter { it.start_date <= calendarInstance.time.time && calendarInstance.time.time <= it.end_date }

        // Calendar.SUNDAY has no branch of its own and is handled by the else case with the sunday
        // flag.
        val currentDay = calendarInstance.get(Calendar.DAY_OF_WEEK)
        promotions = promotions.filter { promotion ->

            when (currentDay) {
                Calendar.MONDAY -> promotion.monday == 1
                Calendar.TUESDAY -> promotion.tuesday == 1
                Calendar.WEDNESDAY -> promotion.wednesday == 1
                Calendar.THURSDAY -> promotion.thursday == 1
                Calendar.FRIDAY -> promotion.friday == 1
                Calendar.SATURDAY -> promotion.saturday == 1
                else -> promotion.sunday == 1
            }
        }

        // The payment type is compared in upper case. Any type other than POS or CARD, such as
        // "voucher", is checked against the cash flag. With no payment method chosen, this step is
        // skipped.
        CheckoutManager.paymentMethod?.let { payment ->
            promotions = promotions.filter { promotion ->

                when (payment.type.uppercase(Locale.ROOT)) {
                    "POS" -> promotion.pos == 1
                    "CARD" -> promotion.card == 1
                    else -> promotion.cash == 1
                }
            }
        }

        val pickupStore = CheckoutManager.pickupStore
        if (pickupStore != null) {
            promotions = promotions.filter { promotion ->

                val promotionStores = promotionStoreDao.findByPromotionId(promotion.id)
                // Unlike locations and products, a promotion with no store rows is dropped
                // whenever a pickup store is set.
                promotionStores.firstOrNull { s -> s.id_store == pickupStore.id } != null
            }
        }

        // Promotions without locations apply everywhere; otherwise the selected address city must match
        val cityId: Long? = address?.city?.id
        // A missing address or city makes cityId null. That null only matches location rows whose
        // id_city is also null.
        promotions = promotions.filter { promotion ->

            val promotionLocations = promotionLocationDao.findByPromotionId(promotion.id)
            promotionLocations.isEmpty() ||
                    promotionLocations.firstOrNull { l -> l.id_city == cityId } != null
        }

        // The product check follows the same rule: no product rows means the promotion covers
        // every product.
        return promotions.filter { promotion ->

            val productPromotions = promotionProductDao.findByPromotionId(promotion.id)
            productPromotions.isEmpty() ||
                    productPromotions.firstOrNull { p -> p.id_product == product.id } != null
        }
    }

    /**
     * Only the first promotion returned by getPromotions is used. Its order comes from the DAO
     * query.
     */
    suspend fun getDiscount(category: Long, product: Product): HashMap<Int, Any> {

        // 0: promotion value, 1: promotion type, 2: discounted price, 3: promotion id
        val discount = HashMap<Int, Any>().apply {
            this[0] = 0.0
            this[1] = "fixed"
            this[2] = 0.0
            this[3] = 0L
        }

        val promotions = getPromotions(category, product)
        val options = product.getOptions

        if (promotions.isNotEmpty()) {

            val promotion = promotions.first()
            discount[0] = promotion.value
            discount[1] = promotion.type
            discount[3] = promotion.id

            options.forEach { option ->
                if (option.values.firstOrNull { v -> v.price > 0 }  != null) {
                    // When any option value has a positive price, the value, type and id are
                    // returned but the discounted price stays 0.0.
                    return discount
                }
            }

            // For a price of 50, a fixed value of 10 gives 40. Any other type is treated as a
            // percentage, so a value of 10 gives 50 - 5 = 45.
            if (discount[1] == "fixed")
                discount[2] = (product.price - discount[0] as Double)
            else
                discount[2] = (product.price - product.price * (discount[0] as Double / 100))
        }

        return discount
    }

    suspend fun getPromotionValues(promotion_id: Long): List<PromotionOption> {
        return promotionOptionDao.findByPromotionId(promotion_id)
    }

    /**
     * The payment type here is matched case-sensitively in lower case. A null or unrecognised type
     * lets every promotion through, on top of the CheckoutManager filters getPromotions already
     * applied. storeId wins over cityId, and with neither given, any remaining promotion returns
     * true.
     */
    suspend fun hasPromotionActive(product: Product, paymentMethod: PaymentMethod? = null, storeId: Long? = null, cityId: Long? = null): Boolean {

        val type = paymentMethod?.type

        // The product's own categoryId is used here, not a caller-supplied category.
        getPromotions(product.categoryId, product).filter { promotion ->
            when (type) {
                "pos" -> promotion.pos == 1
                "card" -> promotion.card == 1
                "cash" -> promotion.cash == 1
                else -> true
            }
        }.forEach { promotion ->

            if (storeId != null) {
                if (promotionStoreDao.findByPromotionId(promotion.id).firstOrNull { s -> s.id_store == storeId } != null)
                    return true
            } else if (cityId != null) {
                if (promotionLocationDao.findByPromotionId(promotion.id).firstOrNull { l -> l.id_city == cityId } != null)
                    return true
            } else
                return true
        }

        return false
    }

    /**
     * Returns true as soon as one applicable promotion has option rows, and false when none do or
     * no promotion applies.
     */
    suspend fun hasDiscountedOptions(category: Long, product: Product): Boolean {

        val promotions = getPromotions(category, product)

        for (promotion in promotions)
            if (promotionOptionDao.findByPromotionId(promotion.id).isNotEmpty())
                return true

        return false
    }

}
