/*
 * Keeps the shopping cart in Room through CartDao, reprices its lines with ProductRepository and
 * Calculator, and rewrites option discounts from PromotionRepository. It also syncs store data
 * from WebService into the payment method and store tables and into one SharedPreferences file,
 * and passes cost, order and promo-code requests through to the server. fetchInfo writes that
 * preferences file; getInfo and getLoyaltyRules only read it, so they return defaults (0, 0F,
 * null) until a fetch has succeeded. Every failed network call pushes true into
 * NetworkConnectivityManager.noConnection, then returns null or reports false.
 */
package ro.obrinia.core.repos

import android.content.Context
import android.content.Context.MODE_PRIVATE
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import java.util.Date
import javax.inject.Inject
import ro.obrinia.core.managers.AnalyticsManager
import ro.obrinia.core.managers.CheckoutManager
import ro.obrinia.core.net.NetworkConnectivityManager
import ro.obrinia.core.net.NetworkResponse
import ro.obrinia.core.net.WebService
import ro.obrinia.core.net.models.checkout.CheckPromotionCodeResponse
import ro.obrinia.core.net.models.checkout.CostsResponse
import ro.obrinia.core.net.models.checkout.SendOrderBody
import ro.obrinia.core.net.models.checkout.SendOrderResponse
import ro.obrinia.core.net.models.products.Option
import ro.obrinia.core.net.models.store.Info
import ro.obrinia.core.net.models.store.LoyaltyRules
import ro.obrinia.core.room.daos.CartDao
import ro.obrinia.core.room.daos.PaymentMethodDao
import ro.obrinia.core.room.daos.StoreDao
import ro.obrinia.core.room.daos.StreetDao
import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.PaymentMethod
import ro.obrinia.core.room.entities.Product
import ro.obrinia.core.room.entities.Store
import ro.obrinia.core.room.entities.getOptions
import ro.obrinia.core.utils.Calculator
import ro.obrinia.core.utils.Constants.SharedPreferences
import ro.obrinia.core.utils.extensions.getDate

class CartRepository @Inject constructor(
    private val webService: WebService,
    private val customerRepository: CustomerRepository,
    private val productRepository: ProductRepository,
    private val promotionRepository: PromotionRepository,
    private val cartDao: CartDao,
    private val paymentMethodDao: PaymentMethodDao,
    private val storeDao: StoreDao,
    private val streetDao: StreetDao,
    private val context: Context,
    private val analyticsManager: AnalyticsManager
) {

    fun findAllLiveData(): LiveData<List<CartItem>> =
        cartDao.findAllLiveData()

    /**
     * Opens the same preferences file once per key. Missing keys fall back to 0, 0F or null.
     * fetchInfo also calls this to read the previous updatedMenu before it overwrites that key.
     */
    fun getInfo(): Info {
        val closed = context.getSharedPreferences(SharedPreferences.name, MODE_PRIVATE)
            .getInt(SharedPreferences.Keys.closed, 0)
        val minOrder = context.getSharedPreferences(SharedPreferences.name, MODE_PRIVATE)
            .getFloat(SharedPreferences.Keys.minOrder, 0F)

        val closedMessage = context.getSharedPreferences(SharedPreferences.name, MODE_PRIVATE)
            .getString(SharedPreferences.Keys.closedMessage, null)

        val minOrderDisclaimer = context.getSharedPreferences(SharedPreferences.name, MODE_PRIVATE)
            .getString(SharedPreferences.Keys.minOrderDisclaimer, null)

        val schedule = context.getSharedPreferences(SharedPreferences.name, MODE_PRIVATE)
            .getString(SharedPreferences.Keys.schedule, null)

        val phoneNumbers = context.getSharedPreferences(SharedPreferences.name, MODE_PRIVATE)
            .getString(SharedPreferences.Keys.phoneNumbers, null)

        val updatedMenu = context.getSharedPreferences(SharedPreferences.name, MODE_PRIVATE)
            .getString(SharedPreferences.Keys.updatedMenu, null)

        var tipsThreshold1 = context.getSharedPreferences(SharedPreferences.name, MODE_PRIVATE)
            .getInt(SharedPreferences.Keys.tipsThreshold1, 0)

        var tipsThreshold2 = context.getSharedPreferences(SharedPreferences.name, MODE_PRIVATE)
            .getInt(SharedPreferences.Keys.tipsThreshold2, 0)

        var tipsThreshold3 = context.getSharedPreferences(SharedPreferences.name, MODE_PRIVATE)
            .getInt(SharedPreferences.Keys.tipsThreshold3, 0)

        var tipsMaxAbsolute = context.getSharedPreferences(SharedPreferences.name, MODE_PRIVATE)
            .getInt(SharedPreferences.Keys.tipsMaxAbsolute, 0)

        var tipsMaxPercentage = context.getSharedPreferences(SharedPreferences.name, MODE_PRIVATE)
            .getInt(SharedPreferences.Keys.tipsMaxPercentage, 0)

        return Info(
            minOrder = minOrder,
            closed = closed,
            closedMessage = closedMessage,
            minOrderDisclaimer = minOrderDisclaimer,
            schedule = schedule,
            phoneNumbers = phoneNumbers,
            updatedMenu = updatedMenu,
            tips_max_percentage = tipsMaxPercentage,
            tips_max_absolute = tipsMaxAbsolute,
            tips_threshold_1 = tipsThreshold1,
            tips_threshold_2 = tipsThreshold2,
            tips_threshold_3 = tipsThreshold3,
        )

    }

    /**
     * Reads only the expiration days, although fetchInfo also stores the earn, spend,
     * minimum-points and maximum-spend values.
     */
    fun getLoyaltyRules(): LoyaltyRules {
        return LoyaltyRules(
            loyaltyExpirationDays = context.getSharedPreferences(SharedPreferences.name, MODE_PRIVATE)
                .getInt(SharedPreferences.Keys.loyaltyExpirationDays, 0),
        )
    }

    suspend fun findAll(): List<CartItem> = cartDao.findAll()

    /**
     * Fills in the transient price fields of every stored line and returns the same list objects.
     * Items from findAllLiveData do not go through this step.
     */
    suspend fun findAllCalculated(): List<CartItem> {
        val cartItems = cartDao.findAll()

        cartItems.forEach {
            val product = productRepository.findById(it.productId)

            // The quantity passed is 1, not the item's qty. For a line with qty 3, amount and
            // oldAmount are the price of a single unit with its options, not the line total.
            it.amount = Calculator.getTotal(product, it.getOptions(), 1)
            it.oldAmount = Calculator.getUndiscountedPrice(product, it.getOptions(), 1)

            // When the product lookup returns null, the check compares 0 > 0 and fails, so the !!
            // on the next line is reached only when product is present. If the check fails, points
            // keep their stored value.
            if ((product?.points ?: 0) > 0 && product?.discountType == "points") {
                it.points = product!!.points
            }

            // The product used for pricing is replaced by the findByIdSimple result before the
            // list is returned.
            it.product = productRepository.findByIdSimple(it.productId)
        }

        return cartItems
    }

    /**
     * Merges the new entry into an existing line where the lookup finds one, otherwise inserts a
     * new line. In both cases it tracks the add and then hands the resulting item to the callback.
     * Options are matched as their Gson JSON string, so the same values in a different order give
     * a different string and a separate line.
     */
    suspend fun addToCart(
        product: Product,
        options: List<Option>,
        specialInstructions: String?,
        qty: Int,
        free: Boolean,
        function: (item: CartItem) -> Unit
    ) {
        var item: CartItem? = null

        if (options.isNotEmpty()) {
            // Special instructions are part of the key only when options are present and the text
            // is not empty. Null and "" both fall back to the options-only lookup.
            item = if (specialInstructions?.isNotEmpty() == true) {
                cartDao.findOneByProductIdAndOptionsAndSpecialInstructions(
                    product.id,
                    Gson().toJson(options),
                    specialInstructions
                )
            } else {
                cartDao.findOneByProductIdAndOptions(product.id, Gson().toJson(options))
            }
        } else {
            // Only the product id is passed here, so special instructions and the free flag play
            // no part in matching a line that has no options.
            item = cartDao.findOneByProductId(product.id)
        }

        var totalItem: CartItem

        if (item != null) {
            // An existing line grows by the qty that was passed. Its free flag and
            // special instructions stay as stored.
            item.qty += qty
            cartDao.update(item)
            totalItem = item
            // The product is attached after the update call, for the analytics call and the
            // callback.
            totalItem.product = product

            analyticsManager.trackAddToCart(totalItem)

            function(totalItem)
        } else {
            // A new line takes its category, giftcard flag and promotionId from the product. It
            // gets points only under the same points rule that findAllCalculated uses.
            totalItem = CartItem(
                productId = product.id,
                categoryId = product.categoryId,
                options = Gson().toJson(options),
                specialInstructions = specialInstructions,
                qty = qty,
                product = product,
                giftcard = product.giftcard,
                free = free,
                points = if (product.points > 0 && product.discountType == "points") {
                    product.points
                } else {
                    0
                },
                promotionId = product.promotionId
            )

            // The returned id is stored on the item so the callback receives the row's id and not
            // a default.
            totalItem.id = cartDao.insert(totalItem)

            analyticsManager.trackAddToCart(totalItem)

            function(totalItem)
        }
    }

    /**
     * Overwrites the options JSON and instructions and leaves qty alone. No lookup for another
     * line with equal options is made, so two lines can end up with the same key.
     */
    suspend fun updateToCart(
        cartItem: CartItem,
        options: List<Option>,
        specialInstructions: String?
    ) {
        cartItem.options = Gson().toJson(options)
        cartItem.specialInstructions = specialInstructions

        cartDao.update(cartItem)
    }

    suspend fun updateCartItem(cartItem: CartItem) {
        cartDao.update(cartItem)
    }

    suspend fun removeCartItem(cartItem: CartItem) {
        // Tracking runs before the delete while the item still carries its data.
        analyticsManager.trackRemoveFromCart(cartItem)

        cartDao.delete(cartItem)
    }

    suspend fun findCartItem(id: Long): CartItem? = cartDao.findById(id)


    /**
     * Syncs store data and reports through the callback whether the menu should be treated as
     * changed. The callback receives false on network failure or when the menu is not newer, and
     * true otherwise.
     */
    suspend fun fetchInfo(function: suspend (updatedMenu: Boolean) -> Unit) {
        // daca nu exista cod promotional, sterg itemele free
        if (CheckoutManager.promotionCode.isNullOrEmpty()) {
            // This cleanup runs before the request, so free lines are removed without a promotion
            // code even when the fetch later fails.
            cartDao.findAll().filter { it.free }.forEach {
                cartDao.delete(it)
            }
        }

        val response = webService.getStoreInfo()

        // On failure nothing stored is touched apart from the free-item cleanup above. The
        // callback still runs, with false.
        if (response !is NetworkResponse.Success) {
            NetworkConnectivityManager.noConnection.onNext(true)

            function(false)

            return
        }

        // stergere payment methods
        paymentMethodDao.deleteAll()

        // inserare payment methods
        paymentMethodDao.insert(response.body.paymentMethods)

        // inserare locatii
        storeDao.insert(response.body.stores)

        // salvare detalii generale
        context.getSharedPreferences(SharedPreferences.name, MODE_PRIVATE).edit().apply {
            // Every value in this block comes from the same response. commit() writes
            // synchronously, so the getInfo call below already sees these values.
            putFloat(SharedPreferences.Keys.minOrder, response.body.info.minOrder)
            putInt(SharedPreferences.Keys.closed, response.body.info.closed)
            putString(SharedPreferences.Keys.closedMessage, response.body.info.closedMessage)
            putString(SharedPreferences.Keys.minOrderDisclaimer, response.body.info.minOrderDisclaimer)
            putString(SharedPreferences.Keys.schedule, response.body.info.schedule)
            putString(SharedPreferences.Keys.phoneNumbers, response.body.info.phoneNumbers)
            putInt(SharedPreferences.Keys.tipsThreshold1, response.body.info.tips_threshold_1)
            putInt(SharedPreferences.Keys.tipsThreshold2, response.body.info.tips_threshold_2)
            putInt(SharedPreferences.Keys.tipsThreshold3, response.body.info.tips_threshold_3)
            putInt(SharedPreferences.Keys.tipsMaxAbsolute, response.body.info.tips_max_absolute)
            putInt(SharedPreferences.Keys.tipsMaxPercentage, response.body.info.tips_max_percentage)

            putFloat(SharedPreferences.Keys.loyaltyEarn, response.body.loyaltyRules.loyaltyEarn)
            putFloat(SharedPreferences.Keys.loyaltySpend, response.body.loyaltyRules.loyaltySpend)
            putInt(
                SharedPreferences.Keys.loyaltyMinimRequiredPoints,
                response.body.loyaltyRules.loyaltyMinimRequiredPoints
            )
            putFloat(SharedPreferences.Keys.loyaltyMaximSpend, response.body.loyaltyRules.loyaltyMaximSpend)
            putInt(SharedPreferences.Keys.loyaltyExpirationDays, response.body.loyaltyRules.loyaltyExpirationDays)

            commit()
        }

        // updatedMenu is not in the block above, so this still returns the timestamp saved by the
        // previous successful fetch.
        val info = getInfo()
        var lastUpdateMenu: Date? = null

        val lastUpdatedMenuText = info.updatedMenu
        if (lastUpdatedMenuText != null) {
            lastUpdateMenu = lastUpdatedMenuText.getDate()
        }

        var newUpdateMenu: Date? = null

        val newUpdatedMenuText = response.body.info.updatedMenu
        if (newUpdatedMenuText != null) {
            newUpdateMenu = newUpdatedMenuText.getDate()
        }

        // salvare data si ora ultimul update menu
        context.getSharedPreferences(SharedPreferences.name, MODE_PRIVATE).edit().apply {
            // Saved only after the old value was read. A null from the server is passed to
            // putString, which Android treats like removing the key, so the next fetch finds no
            // previous timestamp.
            putString(SharedPreferences.Keys.updatedMenu, response.body.info.updatedMenu)
            commit()
        }

        // fara o data salvata anterior, meniul e considerat actualizat
        if (lastUpdateMenu != null) {
            // With a stored timestamp, the result is true only if the new one parses and is
            // strictly later. An equal, earlier or missing new timestamp gives false.
            if (newUpdateMenu != null && newUpdateMenu.after(lastUpdateMenu)) {
                function(true)

                return
            }

            function(false)

            return
        }

        // Reached when no earlier timestamp was stored or it parsed to null.
        function(true)

    }

    suspend fun getStores(): List<Store> = storeDao.findAll()

    suspend fun findStoreById(id: Long): Store? = storeDao.findById(id)

    suspend fun getPaymentMethods(): List<PaymentMethod> = paymentMethodDao.getAll()

    suspend fun calculateCosts(
        sendOrderBody: SendOrderBody
    ): CostsResponse? {

        // calculateCosts, sendOrder and checkPromotionCode share one shape: the body on success,
        // otherwise a no-connection signal and null.
        val response = webService.calculateCosts(sendOrderBody)

        if (response is NetworkResponse.Success) {

            return response.body

        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }

        return null
    }

    suspend fun sendOrder(
        sendOrderBody: SendOrderBody
    ): SendOrderResponse? {

        val response = webService.sendOrder(sendOrderBody)

        if (response is NetworkResponse.Success) {

            return response.body

        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }

        return null
    }

    suspend fun searchStore(keyword: String): List<Store> {
        // The keyword is wrapped in % wildcards, so any % or _ the user types also acts as a
        // wildcard.
        return storeDao.findByKeyword("%$keyword%")
    }

    suspend fun checkPromotionCode(
        sendOrderBody: SendOrderBody
    ): CheckPromotionCodeResponse? {

        val response = webService.checkPromotionCode(sendOrderBody)

        if (response is NetworkResponse.Success) {

            return response.body

        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }

        return null
    }

    suspend fun clear() {
        // Deletes every line one at a time, free lines included.
        cartDao.findAll().forEach {
            cartDao.delete(it)
        }
    }

    suspend fun removePromotionsFromCart() {
        // The same free-line removal that fetchInfo does, but with no check for a promotion code.
        cartDao.findAll().filter { it.free }.forEach {
            cartDao.delete(it)
        }
    }

    /**
     * Rewrites each line's stored option discounts from its product and promotions, then saves
     * every line, changed or not.
     */
    suspend fun applyPromotionsToCartItems() {
        var cartItems = cartDao.findAll()

        cartItems.forEach {
            it.product = productRepository.findById(it.productId)

            // Only a discount of exactly 0.0 clears all option discounts. A null product makes
            // this comparison false, so such a line goes to the promotion branch.
            if (it.product?.discount == 0.0) {
                var options = it.getOptions()
                options.forEach {
                    it.values.forEach {
                        it.discount = 0.0
                    }
                }

                it.options = Gson().toJson(options)
            } else {
                // With no product, the lookup gets category 0 and an empty Product(). Only the
                // first promotion returned is used for values and discount.
                val categories = promotionRepository.getPromotions(it.product?.categoryId ?: 0, it.product ?: Product())

                val promotionValues = if (categories.isNotEmpty()) {
                    promotionRepository.getPromotionValues(categories.first().id)
                } else {
                    emptyList()
                }

                var removeFreeValues = it
                    .getOptions()

                removeFreeValues
                    .forEach {

                        if (it.values.size > 1) {
                            // The name sort is kept in the saved JSON, which changes the string
                            // addToCart later compares against.
                            it.values.sortBy { it.name }
                        }

                        val validPromotionValues = promotionValues.filter { promotionValue ->
                            it.values.map { it.id }.contains(promotionValue.id_value)
                        }

                        // A discount is set only when some values of a group match, not all or
                        // none. For example, with 3 values and 2 of them matching, those 2 get the
                        // first promotion's value and type. When all 3 or none match, existing
                        // discounts are left as they were.
                        if (validPromotionValues.isNotEmpty() && validPromotionValues.size != it.values.size) {
                            val values = it.values.filter { value ->
                                validPromotionValues.map { it.id_value }
                                    .contains(value.id)
                            }

                            values.forEach { value ->
                                value.discount = categories.firstOrNull()?.value
                                value.discountType = categories.firstOrNull()?.type
                            }
                        }

                    }

                // The rewritten groups, with sorted values and new discounts, replace the stored
                // options JSON.
                it.options = Gson().toJson(removeFreeValues)

            }

            cartDao.update(it)
        }
    }

}
