/*
 * Keeps a local copy of the remote category, product and favorite lists, and adds cart, favorite
 * and promotion data to the products it reads back. fetchProducts replaces the local categories
 * and products, then removes cart rows whose product is gone. fetchFavoriteProducts inserts or
 * updates favorites, then removes those whose product is missing, so it should run after
 * fetchProducts. The read methods load rows from the DAOs, link each product to its cart items,
 * and copy discount fields from the four-element result of promotionRepository.getDiscount. Every
 * failed network call pushes true to NetworkConnectivityManager.noConnection and leaves local
 * tables unchanged.
 */
package ro.obrinia.core.repos

import javax.inject.Inject
import ro.obrinia.core.net.NetworkConnectivityManager
import ro.obrinia.core.net.NetworkResponse
import ro.obrinia.core.net.WebService
import ro.obrinia.core.room.daos.CartDao
import ro.obrinia.core.room.daos.CategoryDao
import ro.obrinia.core.room.daos.FavoriteProductsDao
import ro.obrinia.core.room.daos.ProductDao
import ro.obrinia.core.room.entities.Category
import ro.obrinia.core.room.entities.Product

class ProductRepository @Inject constructor(private val webService: WebService,
                                            private val productDao: ProductDao,
                                            private val categoryDao: CategoryDao,
                                            private val favoriteProductsDao: FavoriteProductsDao,
                                            private val cartDao: CartDao,
                                            private val promotionRepository: PromotionRepository) {

    /**
     * The categories and products are cleared before they are inserted again, so the -1L fallback
     * to update only applies when the same id appears twice in one response.
     */
    suspend fun fetchProducts() {
        var result = webService.products()

        when (result) {
            is NetworkResponse.ApiError, is NetworkResponse.UnknownError -> {
                NetworkConnectivityManager.noConnection.onNext(true)
            }
            is NetworkResponse.NetworkError -> {
                NetworkConnectivityManager.noConnection.onNext(true)
            }
            is NetworkResponse.Success -> {
                // Any category that is missing from the response is dropped from the local table.
                categoryDao.deleteAll()
                result.body.categories.forEach { category ->
                    val response = categoryDao.insert(category)
                    if (response == -1L) {
                        categoryDao.update(category)
                    }
                }

                productDao.deleteAll()
                var products = ArrayList<Product>()
                // Products come nested inside their categories, so they are collected into one
                // list first; if a product appears under two categories, the later copy is written
                // by update.
                result.body.categories.forEach { products.addAll(it.products) }
                products.forEach {
                    var response = productDao.insert(it)
                    if (response == -1L) {
                        productDao.update(it)
                    }
                }

                // Runs after the product table has been rebuilt, so cart rows are checked against
                // the new catalog; favorites are not pruned here.
                syncCart()
            }
        }
    }

    /**
     * Removes each cart row whose productId no longer finds a product row.
     */
    private suspend fun syncCart() {
        // Elimin produsele din cart care nu mai gasesc
        cartDao.findAll().forEach {
            val product = productDao.findById(it.productId)
            if (product == null) {
                cartDao.delete(it)
            }
        }
    }

    private suspend fun syncFavorites() {
        favoriteProductsDao.findAll().forEach {
            val product = productDao.findById(it.id_product)
            if (product == null) {
                favoriteProductsDao.delete(it)
            }
        }
    }

    /**
     * On failure it returns before syncFavorites runs. On success it inserts or updates rows but
     * never clears the table, so favorites the server no longer returns stay until their product
     * disappears.
     */
    suspend fun fetchFavoriteProducts() {
        var result = webService.favoriteProducts()

        when (result) {
            is NetworkResponse.ApiError, is NetworkResponse.UnknownError -> {
                NetworkConnectivityManager.noConnection.onNext(true)
                return
            }
            is NetworkResponse.NetworkError -> {
                NetworkConnectivityManager.noConnection.onNext(true)
                return
            }
            is NetworkResponse.Success -> {
                result.body.favoriteProducts.forEach {
                    val response = favoriteProductsDao.insert(it)
                    if (response == -1L) {
                        favoriteProductsDao.update(it)
                    }
                }
            }
        }

        // For example, a favorite pointing to product 7 is deleted if product 7 is not stored
        // locally; if the product table is empty, every favorite is deleted.
        syncFavorites()
    }

    /**
     * Fetches from the network only when no categories are stored; if that fetch fails, the list
     * it returns is still empty.
     */
    suspend fun getCategories(): List<Category> {
        var categories = categoryDao.getAll()
        if (categories.isNotEmpty()) {
            return categories
        } else {
            fetchProducts()
            categories = categoryDao.getAll()
        }

        return categories
    }

    suspend fun getProductsByCategory(category: Category) : List<Product> {
        val products = productDao.getByCategories(category.id)
        products.forEach {
            it.cartItems = cartDao.findAllByProductId(it.id)
            it.cartItems?.forEach { cartItem ->
                cartItem.product = it
            }
            it.isFavorite = favoriteProductsDao.findByProductId(it.id) != null

            // The result is read by position: 0 is the discount (Double), 1 is the type (String),
            // 2 is the discounted price (Double) and 3 is the promotion id (Long). Each cast
            // throws if an element is null or of another type.
            val map = promotionRepository.getDiscount(it.categoryId, it)

            it.discount = map[0] as Double
            it.discountType = map[1] as String
            it.discountedPrice = map[2] as Double
            it.promotionId = map[3] as Long
        }
        // Kotlin sorts are stable, so order is the tie-breaker inside each promotionId. For
        // example, A(order 3, promo 0), B(order 2, promo 5) and C(order 1, promo 5) come out as C,
        // B, A.
        return products.sortedBy { it.order }.sortedByDescending { it.promotionId }
    }

    /**
     * Sets cart items and discount fields but not isFavorite; hasDiscountedOptions is only
     * computed when the discount is above zero.
     */
    suspend fun findById(productId: Long?) : Product? {
        val product = productDao.findById(productId)
        product?.let {
            it.cartItems = cartDao.findAllByProductId(it.id)
            it.cartItems?.forEach { cartItem -> cartItem.product = it }

            val map = promotionRepository.getDiscount(it.categoryId, it)

            it.discount = map[0] as Double
            it.discountType = map[1] as String
            it.discountedPrice = map[2] as Double
            it.promotionId = map[3] as Long

            if ((it.discount ?: 0.0) > 0) {
                it.hasDiscountedOptions = promotionRepository.hasDiscountedOptions(it.categoryId, it)
            }
        }
        return product
    }

    /**
     * Returns the stored row without cart, favorite or discount data.
     */
    suspend fun findByIdSimple(productId: Long?) = productDao.findById(productId)

    suspend fun searchProducts(keyword: String) : List<Product> {
        // The keyword is wrapped in % so that a LIKE query can match it as a substring.
        val products = productDao.findByKeyword("%$keyword%")
        products.forEach {
            it.cartItems = cartDao.findAllByProductId(it.id)
            it.cartItems?.forEach { cartItem -> cartItem.product = it }
            it.isFavorite = favoriteProductsDao.findByProductId(it.id) != null

            val map = promotionRepository.getDiscount(it.categoryId, it)

            it.discount = map[0] as Double
            it.discountType = map[1] as String
            it.discountedPrice = map[2] as Double
            it.promotionId = map[3] as Long
        }
        return products.sortedBy { it.order }.sortedByDescending { it.promotionId }
    }

    suspend fun getProductsByName(name: String) : List<Product> {
        val products = productDao.findByName(name)
        products.forEach {
            it.cartItems = cartDao.findAllByProductId(it.id)
            it.cartItems?.forEach { cartItem -> cartItem.product = it }
            it.isFavorite = favoriteProductsDao.findByProductId(it.id) != null

            val map = promotionRepository.getDiscount(it.categoryId, it)

            it.discount = map[0] as Double
            it.discountType = map[1] as String
            it.discountedPrice = map[2] as Double
            it.promotionId = map[3] as Long
        }
        return products.sortedBy { it.order }.sortedByDescending { it.promotionId }
    }

    /**
     * Stores the favorite that the server returns, not one built locally; the insert result is not
     * checked, so a conflicting row is not updated.
     */
    suspend fun addToFavorite(product: Product) {
        val favoriteProduct = when (val result = webService.addToFavorites(product.id)) {
            is NetworkResponse.Success -> result.body.favoriteProduct
            is NetworkResponse.ApiError, is NetworkResponse.UnknownError,
            is NetworkResponse.NetworkError -> {
                NetworkConnectivityManager.noConnection.onNext(true)
                return
            }
        }

        favoriteProductsDao.insert(favoriteProduct)
    }

    suspend fun removeFromFavorite(product: Product) {
        // The local favorite is removed only after the server call succeeds.
        val result = webService.removeFromFavorites(product.id)
        // Any response other than Success is reported as a lost connection.
        if (result !is NetworkResponse.Success) {
            NetworkConnectivityManager.noConnection.onNext(true)
            return
        }

        val favoriteProduct = favoriteProductsDao.findByProductId(product.id)
        if (favoriteProduct != null) {
            favoriteProductsDao.delete(favoriteProduct)
        }
    }

    /**
     * Skips favorites whose product is missing, marks the rest as favorite, and keeps the order in
     * which the DAO returns them, without sorting.
     */
    suspend fun getFavoriteProducts(): List<Product> {
        val products = ArrayList<Product>()

        favoriteProductsDao.findAll().forEach {
            val product = productDao.findById(it.id_product)
            if (product != null) {
                product.cartItems = cartDao.findAllByProductId(product.id)
                product.cartItems?.forEach { cartItem -> cartItem.product = product }
                product.isFavorite = true

                val map = promotionRepository.getDiscount(product.categoryId, product)

                product.discount = map[0] as Double
                product.discountType = map[1] as String
                product.discountedPrice = map[2] as Double
                product.promotionId = map[3] as Long

                products.add(product)
            }
        }

        return products
    }

    /**
     * Deletes the favorites one row at a time, only in the local table, without calling the
     * server.
     */
    suspend fun deleteFavorites() {
        favoriteProductsDao.findAll().forEach {
            favoriteProductsDao.delete(it)
        }
    }

    suspend fun findByName(category: String) = categoryDao.findByName(category)

    /**
     * Inserts only products that are not already stored, setting isPromotion on the objects passed
     * in; existing rows keep their current flag. Because fetchProducts clears the product table,
     * these rows are removed there too.
     */
    suspend fun addPromotionProducts(products: List<Product>) {
        products.forEach {
            val product = productDao.findById(it.id)
            if (product == null) {
                it.isPromotion = true
                productDao.insert(it)
            }
        }
    }
}
