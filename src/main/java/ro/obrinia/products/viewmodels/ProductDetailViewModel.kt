/*
 * Backs a product detail screen. It loads either a fresh product or an existing cart line, then
 * publishes options, price, old price, points and seeds availability through LiveData, and finally
 * validates and saves the choice to the cart. getProduct starts the load on viewModelScope, which
 * sets _product, the promotion data and seedsPrice before the first calculatePrice call, so
 * optionsChanged and addToCart rely on a finished load. Each option change may rebuild the
 * toppings option for the chosen size, recheck seeds and reprice. calculatePrice stores the list
 * as selectedOptions, which addToCart then validates and saves.
 */
package ro.obrinia.products.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ro.obrinia.core.net.models.products.Option
import ro.obrinia.core.net.models.products.Toppings
import ro.obrinia.core.net.models.products.Value
import ro.obrinia.core.net.models.products.nameTranslated
import ro.obrinia.core.repos.CartRepository
import ro.obrinia.core.repos.ProductRepository
import ro.obrinia.core.repos.PromotionRepository
import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.Customer
import ro.obrinia.core.room.entities.Product
import ro.obrinia.core.room.entities.Promotion
import ro.obrinia.core.room.entities.PromotionOption
import ro.obrinia.core.room.entities.getToppingsList
import ro.obrinia.core.utils.Calculator
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.utils.Constants.SIZE_OPTION_NAME
import ro.obrinia.core.utils.Constants.TOPPINGS_OPTION_ID
import ro.obrinia.products.R

@HiltViewModel
class ProductDetailViewModel @Inject constructor(private val productRepository: ProductRepository, private val cartRepository: CartRepository, private val promotionRepository: PromotionRepository, private val context: Context):ViewModel() {

    /**
     * Posted only at the end of a load, while _product is set earlier and is what calculatePrice
     * reads; optionsChanged and addToCart read product.value instead.
     */
    val product = MutableLiveData<Product>()
    val options = MutableLiveData<List<Option>>()
    val price = MutableLiveData(0.0)
    val oldPrice = MutableLiveData(0.0)
    val points = MutableLiveData(0)
    /**
     * Posted on every addToCart call with one localized message per failed rule, or empty when
     * validation passes.
     */
    val errors = MutableLiveData<ArrayList<String>>()
    val comment = MutableLiveData<String>()
    /**
     * Holds two elements, the removed toppings option followed by its rebuilt replacement, posted
     * when a size change rebuilds toppings.
     */
    val replacedOptions = MutableLiveData<ArrayList<Option>>()
    val integralBaseIsEnabled = MutableLiveData<Boolean>()
    // whether the seeds option is available, and its price
    val seminteEnabled = MutableLiveData<Pair<Boolean, Double>>(Pair(false, 0.0))

    /**
     * Set only when editing an existing cart line; whether it is initialized decides if addToCart
     * updates that line or adds a new one.
     */
    private lateinit var cartItem: CartItem
    /**
     * Stays 1 for a fresh product; editing a cart line takes that line's quantity, and price and
     * points are multiplied by it.
     */
    private var qty = 1
    private var unitPrice = 0.0
    /**
     * The list last passed to calculatePrice; addToCart validates and saves exactly this list.
     */
    private var selectedOptions: List<Option> = emptyList()
    private lateinit var _product: Product
    var usingPoints = false
    private var loyaltyEarn = 0f
    private var promotion: Promotion? = null
    /**
     * Promotion entries matched against option value ids through id_value when options are loaded.
     */
    private var promotionValues: List<PromotionOption> = emptyList()
    /**
     * Read at index 0, 1 and 2 for 25, 30 and 40 cm by checkMargineCuSeminte; replaced with the
     * product's own array on load.
     */
    private var seedsPrice: Array<Double> = arrayOf(0.0,0.0,0.0)
    /**
     * Id of the selected size value at the last repricing; it stays 0 until then, so the first
     * size change takes the full path in optionsChanged.
     */
    private var selectedBaseId = 0L

    init {
        viewModelScope.launch {
            // Falls back to 0f when the preference key is absent.
            loyaltyEarn = context.getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE).getFloat(Constants.SharedPreferences.Keys.loyaltyEarn, 0f)
        }
    }

    /**
     * Returns the LiveData at once and fills it asynchronously. A cartId takes priority over
     * productId, and when both are null nothing is loaded.
     */
    fun getProduct(productId: Long?, cartId: Long?): LiveData<Product> {
        viewModelScope.launch {
            if (cartId != null) {
                handleItemInCart(cartId)
            } else if (productId != null) {
                handleProduct(productId)
            }
        }

        return product
    }

    fun optionsChanged(options: ArrayList<Option>) {
        if (options.any { it.name == SIZE_OPTION_NAME }) {
            // single throws unless exactly one size value is selected, while singleOrNull yields
            // null if the size option appears more than once.
            val baseValue = options.singleOrNull { it.name == SIZE_OPTION_NAME }?.values?.single { it.selected == 1}
            // base size unchanged: only seeds and price need refreshing
            if (baseValue != null && selectedBaseId == baseValue.id) {
                checkMargineCuSeminte(options)
                calculatePrice(options)
                return
            }

            // Matches the size option by its lowercased name and needs the value named exactly 40
            // cm to be selected.
            val is40Cm = options.singleOrNull { it.name.lowercase() == "marime" }?.values?.singleOrNull { it.name == "40 cm" &&  it.selected == 1} != null
            // The integral base is disabled only for a 40 cm size on a product in category 1, and
            // then dropped here too, so the price below no longer counts it.
            val integralEnabled = !(is40Cm && product.value?.categoryId == 1L)
            if (!integralEnabled) options.singleOrNull { it.name.lowercase() == "blat" }?.values?.singleOrNull { it.name.lowercase() == "integral" }?.selected = 0
            integralBaseIsEnabled.postValue(integralEnabled)
            // Toppings depend on size, so the old toppings option is removed and rebuilt for the
            // newly selected size, carrying over selections by name. If addToppings finds no entry
            // for that size it returns null, and the list is left without a toppings option.
            product.value?.getToppingsList()?.let { toppings ->
                if (toppings.isNotEmpty()) {
                    val toppingOption = options.singleOrNull { it.id == TOPPINGS_OPTION_ID }
                    toppingOption?.let {
                        options.remove(it)
                        val base = options.firstOrNull { it.name == SIZE_OPTION_NAME }?.values?.singleOrNull { it.selected == 1 }
                        base?.let {
                            product.value?.getToppingsList()?.let {
                                val option = addToppings(it, base.name, product.value?.toppingListMandatory == true, toppingOption.values.filter { it.selected == 1 })
                                option?.let {
                                    options.add(it)
                                    this.replacedOptions.postValue(arrayListOf(toppingOption, it))
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after a size change and also when no size option exists at all.
        checkMargineCuSeminte(options)
        calculatePrice(options)
    }

    fun saveComment(comment: String) {
        this.comment.postValue(comment)
    }

    /**
     * Only options marked mandatory are checked, and a threshold of 0 turns its check off. For
     * example, with minThreshold 2 and one value selected, select_at_least is added and the cart
     * is not touched.
     */
    fun addToCart(free: Boolean, completion: (Boolean, String?) -> Unit) {
        val errors: ArrayList<String> = ArrayList()
        selectedOptions.forEach {
            if (it.mandatory == 1) {
                if (it.values.none { it.selected == 1 }) {
                    errors.add(context.resources.getString(R.string.is_mandatory, it.nameTranslated))
                }
                if (it.minThreshold > 0) {
                    val count = it.values.filter { it.selected == 1 }.size
                    if (count < it.minThreshold) {
                        errors.add(context.resources.getString(R.string.select_at_least, it.nameTranslated, it.minThreshold))
                    }
                }
                if (it.maxThreshold > 0) {
                    val count = it.values.filter { it.selected == 1 }.size
                    if (count > it.maxThreshold) {
                        errors.add(context.resources.getString(R.string.select_at_most, it.nameTranslated, it.maxThreshold))
                    }
                }
            }
        }
        // Posted even when empty, so messages from an earlier attempt are cleared.
        this.errors.postValue(errors)
        if (errors.isEmpty()) {
            // The toppings option's correction and internalQty are reset before it is saved with
            // the line.
            selectedOptions.singleOrNull { it.id == TOPPINGS_OPTION_ID }?.let {
                it.correction = false
                it.internalQty = 0
            }
            viewModelScope.launch {
                // Gift cards and ordinary products never share a cart. A non-gift product is
                // refused when any gift card is present, and a gift card is refused when any
                // non-gift line exists.
                val cartContainsGiftCardItem = cartRepository.findAll().any { it.giftcard == 1 }
                if (cartContainsGiftCardItem) {
                    product.value?.let { 
                        if (it.giftcard == 0) {
                            completion.invoke(false, context.getString(R.string.productCantBePurchasedTogetherWithGiftCard))
                            return@launch
                        }
                    }
                }
                product.value?.let {
                    if (it.giftcard == 1) {
                        val productInCartCount = cartRepository.findAll().count { it.giftcard == 0}
                        if (productInCartCount > 0) {
                            completion.invoke(false, context.getString(R.string.giftCardCanBePurchasedIntoASeparateOrder))
                            return@launch
                        }
                    }
                }
                val cartItemsForIndex = cartRepository.findAllCalculated()
                if (!this@ProductDetailViewModel::cartItem.isInitialized) {
                    // usedPoints sums points times qty over lines paid with points. For example,
                    // with 120 already used, a 100-point product and a balance of 200, the total
                    // of 220 exceeds 200 and the add is refused.
                    val usedPoints = cartItemsForIndex.filter { it.points > 0 }.sumOf { it.points * it.qty }
                    if (product.value!!.discountType == "points" && product.value!!.points > 0) {
                        if (Customer.loyaltyBalance < usedPoints + product.value!!.points) {
                            completion.invoke(false, context.getString(R.string.youDontHaveEnoughLoyaltyPoints))
                            return@launch
                        }
                    }

                    cartRepository.addToCart(product.value!!, selectedOptions, comment.value, qty, free) { }
                    completion.invoke(true, null)
                } else {
                    // The edited line is left out of usedPoints so that its own points, added back
                    // below as points times qty, are not counted twice.
                    val usedPoints = cartItemsForIndex.filter { it.points > 0 && it.id != cartItem.id }.sumOf { it.points * it.qty }

                    if (cartItem.points > 0) {
                        if (Customer.loyaltyBalance < usedPoints + cartItem.points * cartItem.qty) {
                            completion.invoke(false, context.getString(R.string.youDontHaveEnoughLoyaltyPoints))
                            return@launch
                        }
                    }
                    cartRepository.updateToCart(cartItem, selectedOptions, comment.value)
                    completion.invoke(true, null)
                }
            }
        } else {
            // A null message signals a validation failure; the details are in errors.
            completion.invoke(false, null)
        }
    }

    /**
     * Restores a cart line: reattaches its product from productRepository and rebuilds options
     * from the JSON stored on the line. It returns silently when the line is missing, and the
     * pricing fields are set only when the product is found.
     */
    private suspend fun handleItemInCart(cartId: Long) {
        val cartItem = cartRepository.findCartItem(cartId) ?: return
        this@ProductDetailViewModel.cartItem = cartItem
        qty = cartItem.qty
        cartItem.product = productRepository.findById(cartItem.productId)
        cartItem.product?.seedsPrice?.let{
            seedsPrice = it
        }
        cartItem.product?.let { product ->
            usingPoints = cartItem.points > 0
            _product = product
            // Price times quantity, e.g. 25.0 × 2 = 50.0, posted before options are read;
            // calculatePrice then overwrites it.
            unitPrice = product.price * qty
            promotion = promotionRepository.getPromotions(product.categoryId, product).firstOrNull()
            promotion?.let {
                promotionValues = promotionRepository.getPromotionValues(it.id)
            }

            points.postValue(product.points * qty)
            price.postValue(unitPrice)
        }

        if (cartItem.options != null) {
            // Saved options keep their saved selections, so no default values are applied here,
            // unlike in handleProduct.
            val cachedOptions = Gson().fromJson(cartItem.options, object : TypeToken<List<Option>>() {}.type) as List<Option>
            cachedOptions.forEach { option ->
                if (option.values.size > 1) {
                    // Values are sorted by name, which sets their display order.
                    option.values.sortBy { it.name }
                }

                val optionValuesIds = option.values.map { it.id }
                val promotionSuitableOptionValues = promotionValues.filter { optionValuesIds.contains(it.id_value) }

                // Here discounts are marked only when the promotion covers some but not all of an
                // option's values. For example, 2 of 3 covered sizes are marked, while 3 of 3 are
                // left unmarked. handleProduct marks them whenever any value is covered.
                if (promotionSuitableOptionValues.isNotEmpty() && promotionSuitableOptionValues.size != option.values.size) {
                    option.values.filter { value -> promotionSuitableOptionValues.map { it.id_value }.contains(value.id) }.forEach {
                        it.discount = promotion?.value
                        it.discountType = promotion?.type
                    }
                }
            }
            // Repricing runs before options are posted, so selectedOptions and selectedBaseId are
            // already set when the screen sees the list.
            calculatePrice(cachedOptions)
            options.postValue(cachedOptions)
            checkMargineCuSeminte(options = cachedOptions)
        } else {
            options.postValue(null)
        }
        product.postValue(cartItem.product)
        comment.postValue(cartItem.specialInstructions)
    }

    /**
     * Seeds are offered only for a 25, 30 or 40 cm size on the pufos base. Sizes are checked in
     * that order to pick the price index. For example, 30 cm with pufos posts (true,
     * seedsPrice[1]), and any other combination posts (false, 0.0).
     */
    private fun checkMargineCuSeminte(options: List<Option>) {
        // first check if size is 25 cm, 30 cm or 40 cm and if blat is pufos
        val is25cmSelected = options.firstOrNull { it.name.lowercase() == "marime" }?.values?.firstOrNull { it.name.lowercase() == "25 cm" && it.selected == 1} != null
        val is30cmSelected = options.firstOrNull { it.name.lowercase() == "marime" }?.values?.firstOrNull { it.name.lowercase() == "30 cm" && it.selected == 1} != null
        val is40cmSelected = options.firstOrNull { it.name.lowercase() == "marime" }?.values?.firstOrNull { it.name.lowercase() == "40 cm" && it.selected == 1} != null
        val isBlatPufosSelected = options.firstOrNull { it.name.lowercase() == "blat" }?.values?.firstOrNull { it.name.lowercase() == "pufos" && it.selected == 1} != null

        if ((is25cmSelected || is30cmSelected || is40cmSelected) && isBlatPufosSelected) {
            var seedsPrice = 0.0
            if (is25cmSelected) {
                seedsPrice = this.seedsPrice[0]
            } else if (is30cmSelected) {
                seedsPrice = this.seedsPrice[1]
            } else {
                seedsPrice = this.seedsPrice[2]
            }
            seminteEnabled.postValue(Pair(true, seedsPrice))
        } else {
            seminteEnabled.postValue(Pair(false, 0.0))
        }
    }

    /**
     * Loads a fresh product, applies promotions and default selections, and adds a toppings option
     * for the default size. It returns without posting anything when the product is not found.
     */
    private suspend fun handleProduct(productId: Long) {
        val product = productRepository.findById(productId) ?: return
        seedsPrice = product.seedsPrice
        // Points pricing applies only when discountType is points and the product carries a
        // positive points value.
        usingPoints = product.discountType == "points" && product.points > 0
        _product = product
        unitPrice = product.price * qty
        promotion = promotionRepository.getPromotions(product.categoryId, product).firstOrNull()
        promotion?.let {
            promotionValues = promotionRepository.getPromotionValues(it.id)
        }
        points.postValue(product.points)
        price.postValue(unitPrice)

        if (product.options != null) {
            // Deserialized as a mutable ArrayList so that the toppings option can be appended
            // below.
            val cachedOptions = Gson().fromJson(product.options, object : TypeToken<ArrayList<Option>>() {}.type) as ArrayList<Option>
            cachedOptions.forEach { option ->
                if (option.values.size > 1) {
                    option.values.sortBy { it.name }
                }

                val optionValuesIds = option.values.map { it.id }
                val promotionSuitableOptionValues = promotionValues.filter { optionValuesIds.contains(it.id_value) }

                if (promotionSuitableOptionValues.isNotEmpty()) {
                    option.values.filter { value -> promotionSuitableOptionValues.map { it.id_value }.contains(value.id) }.forEach {
                        it.discount = promotion?.value
                        it.discountType = promotion?.type
                    }
                }

                // A positive defaultSelectValueId selects that value and clears all others; if no
                // value has that id, every value ends up unselected. A value of 0 or less keeps
                // the stored flags.
                var defaultSelectValue = option.defaultSelectValueId
                if (defaultSelectValue > 0) {
                    option.values.singleOrNull { it.id == defaultSelectValue}?.selected = 1
                    option.values.filter { it.id != defaultSelectValue}.forEach {
                        it.selected = 0
                    }
                }
            }

            // The toppings option starts with no earlier selection, so the entry's own flags are
            // used as they are.
            if (product.getToppingsList().isNotEmpty()) {
                val baseValue = cachedOptions.firstOrNull { it.name == SIZE_OPTION_NAME }?.values?.singleOrNull { it.selected == 1 }
                if (baseValue != null) {
                    addToppings(product.getToppingsList(), baseValue.name, product.toppingListMandatory, listOf())?.let {
                        cachedOptions.add(it)
                    }
                }
            }
            calculatePrice(cachedOptions)
            options.postValue(cachedOptions)
            checkMargineCuSeminte(options = cachedOptions)
        } else {
            // A product without options is still priced, using an empty list.
            calculatePrice(selectedOptions = listOf())
            options.postValue(null)
        }

        this.product.postValue(product)
    }

    /**
     * Stores the list and the selected size id, then asks Calculator for the undiscounted price
     * and the total. Equal results post oldPrice 0.0, which means no discount; for example, 30.0
     * against 24.0 posts oldPrice 30.0 and price 24.0. Points are qty times product points, e.g. 2
     * × 50 = 100.
     */
    private fun calculatePrice(selectedOptions: List<Option>) {
        this.selectedOptions = selectedOptions
        this.selectedOptions.forEach {
            if (it.name == SIZE_OPTION_NAME) {
                // single requires exactly one selected value in the size option.
                selectedBaseId = it.values.single { it.selected == 1 }.id
            }
        }
        val undiscountedPrice = Calculator.getUndiscountedPrice(_product, selectedOptions, qty)
        val total = Calculator.getTotal(_product, selectedOptions, qty)

        if (undiscountedPrice == total) {
            oldPrice.postValue(0.0)
        } else {
            oldPrice.postValue(undiscountedPrice)
        }
        points.postValue(qty * _product.points)
        price.postValue(total)
    }

    /**
     * Picks the toppings entry whose name equals the size name, or returns null when there is
     * none. With earlier selections, each value's flag is reset and then set to 1 only if a
     * previously selected value has the same name.
     */
    private fun addToppings(toppings: ArrayList<Toppings>, size: String, toppingListMandatory: Boolean, oldValuesSelected: List<Value>): Option? {
        val toppings = toppings.singleOrNull { it.name == size } ?: return null
        if (oldValuesSelected.isNotEmpty()) {
            toppings.values.forEach { valueFromToppings ->
                valueFromToppings.selected = 0
                if (oldValuesSelected.any { it.name == valueFromToppings.name }) {
                    valueFromToppings.selected = 1
                }
            }
        }
        // The new option uses TOPPINGS_OPTION_ID, takes its mandatory flag from
        // toppingListMandatory and takes its values from the matched entry. One argument is the
        // count of selected values minus 2.
        return Option(Constants.TOPPINGS_OPTION_ID, context.resources.getString(R.string.toppings), context.resources.getString(R.string.toppings), null, 1, if (toppingListMandatory) 1 else 0, 9999,9, toppings.values.filter { it.selected == 1}.count() - 2, 0, 1, toppings.values, 0)
    }
}
