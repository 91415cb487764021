// The hand-written Room layer, opened as PersistenceModule opens it, run with the queries the jobs use.
package ro.obrinia.core.room

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ro.obrinia.core.dagger.module.PersistenceModule
import ro.obrinia.core.room.entities.*

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {
    // Each test gets a fresh database because JUnit builds a new test instance per method, and
    // close() releases it after each test.
    private val db = PersistenceModule.provideDatabase(RuntimeEnvironment.getApplication())

    @After fun close() = db.close()

    // Runs the main looper until the LiveData's background query has delivered a matching value.
    private fun <T> awaitLive(live: androidx.lifecycle.LiveData<T>, ok: (T?) -> Boolean): T? {
        // Room's LiveData runs its query only while it has an active observer, so an empty
        // observer is attached.
        live.observeForever {}
        // This makes up to 200 rounds of idling the main looper and sleeping 10 ms, about two
        // seconds in all. On timeout the last value is returned, and the caller's assertion
        // reports it.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ok(live.value)) return live.value
            Thread.sleep(10)
        }
        return live.value
    }

    @Test fun cart() = runBlocking {
        val dao = db.cartDao()
        val live = dao.findAllLiveData()
        // The first value delivered is an empty list, not null.
        assertEquals(0, awaitLive(live) { it != null }!!.size)
        val item = CartItem(productId = 7, categoryId = 1, options = "[]", specialInstructions = "hot", qty = 1, free = true)
        // insert returns the new row id, which is stored on the item so the lookups below can
        // compare by id.
        item.id = dao.insert(item)
        assertEquals(1, awaitLive(live) { it?.size == 1 }!!.size)
        assertEquals(item.id, dao.findOneByProductIdAndOptions(7, "[]")!!.id)
        // The row read back equals the inserted item field for field, id included.
        assertEquals(item, dao.findOneByProductIdAndOptionsAndSpecialInstructions(7, "[]", "hot"))
        item.qty++
        dao.update(item)
        // update writes the raised quantity, which goes from 1 to 2.
        assertEquals(2, dao.findOneByProductId(7)!!.qty)
        assertEquals(1, dao.findAllByProductId(7).size)
        dao.delete(item)
        assertNull(dao.findById(item.id))
    }

    @Test fun catalogue() = runBlocking {
        db.categoryDao().insert(listOf(Category(1, "Pizza", "Pizza", "", "", 1), Category(2, "Meniu", "Menu", "", "", 5)))
        // getAll lists category 2, whose last argument is 5, ahead of category 1, whose last
        // argument is 1.
        assertEquals(listOf(2L, 1L), db.categoryDao().getAll().map { it.id })
        assertEquals(2L, db.categoryDao().findByName("Meniu")!!.id)
        val products = db.productDao()
        val pizza = Product(3, 1, "Diavola", description = "salam picant", seedsPrice = arrayOf(1.0, 2.5))
        products.insert(pizza)
        // Inserting the same product twice keeps one row and still returns its id, 3.
        assertEquals(3L, products.insert(pizza)) // a second insert replaces the row
        products.insert(Product(4, 2, "Meniu Pizza", description = "pizza si cola"))
        assertEquals(listOf(4L), products.findByName("Meniu%").map { it.id })
        assertEquals(listOf(3L), products.getByCategories(1).map { it.id })
        // Only the Diavola description contains "picant", so a match here shows that keyword
        // search reaches descriptions.
        assertEquals(listOf(3L), products.findByKeyword("%picant%").map { it.id }) // found by its ingredients
        // The price array is stored and read back unchanged.
        assertArrayEquals(arrayOf(1.0, 2.5), products.findById(3)!!.seedsPrice)
        assertNull(products.findById(null))
        db.favoriteProductsDao().insert(FavoriteProducts(1, 3))
        assertEquals(1L, db.favoriteProductsDao().findByProductId(3)!!.id)
        products.deleteAll()
        assertEquals(0, products.getAll().size)
    }

    @Test fun promotions() = runBlocking {
        val now = System.currentTimeMillis()
        val dao = db.promotionDao()
        dao.insert(Promotion().apply { id = 1; start_date = now; end_date = now; category = 0; priority = 2 })
        dao.insert(Promotion().apply { id = 2; start_date = now - 1; end_date = now + 1; category = 4; priority = 1 })
        // With both bounds at now, only promotion 1 comes back, the one whose start and end equal
        // now exactly.
        assertEquals(listOf(1L), dao.findAllAvailablePromotions(now, now, 4).map { it.id })
        // Without dates both promotions come back, with promotion 2 (priority 1) ahead of
        // promotion 1 (priority 2).
        assertEquals(listOf(2L, 1L), dao.findAllAvailablePromotionsWithoutDates(4).map { it.id })
        db.promotionLocationDao().insert(PromotionLocation(1, 2, 9))
        db.promotionStoreDao().insert(PromotionStore(1, 2, 8))
        db.promotionOptionDao().insert(PromotionOption(1, 2, 7))
        db.promotionProductDao().insert(PromotionProduct(1, 2, 6))
        assertEquals(9L, db.promotionLocationDao().findByPromotionId(2).single().id_city)
        assertEquals(8L, db.promotionStoreDao().findByPromotionId(2).single().id_store)
        assertEquals(7L, db.promotionOptionDao().findByPromotionId(2).single().id_value)
        assertEquals(6L, db.promotionProductDao().findByPromotionId(2).single().id_product)
        dao.deleteAll()
        db.promotionLocationDao().deleteAll()
        // Only promotions and promotion locations were cleared, so the two lookups must add up to
        // zero.
        assertEquals(0, dao.findAllAvailablePromotionsWithoutDates(4).size + db.promotionLocationDao().findByPromotionId(2).size)
    }

    @Test fun orders() = runBlocking {
        val dao = db.orderDao()
        val last = dao.findLastOrderLiveData()
        // There is no order yet, so the last-order LiveData holds null.
        assertNull(awaitLive(last) { true })
        dao.insert(Order().apply { id = 9; status = "created" })
        assertEquals(9L, awaitLive(last) { it != null }!!.id)
        assertEquals("created", dao.findById(9)!!.status)
        assertEquals(1, dao.findAll().size)
    }

    @Test fun customerAndAddresses() = runBlocking {
        val customer = Customer(5, firstName = "Ana", lastName = "Pop", email = "a@b.ro", mobilePhone = "07", language = "ro")
        db.customerDao().insert(customer)
        assertEquals(customer, db.customerDao().getOne())
        assertEquals(customer, awaitLive(db.customerDao().getOneLive()) { it != null })
        db.countyDao().insert(County(1, "Cluj"))
        db.cityDao().insert(listOf(City(2, 1, "Turda"), City(3, 1, "Dej")))
        db.streetDao().insert(Street(4, 3, "Avram Iancu"))
        // Cities come back ordered by name, Dej before Turda.
        assertEquals(listOf("Dej", "Turda"), db.cityDao().findByCountyId(1).map { it.name })
        assertEquals("Avram Iancu", db.streetDao().findByCityId(3).single().name)
        val addresses = db.addressDao()
        addresses.insert(Address().apply { id = 10; selected = true; streetId = 4 })
        addresses.insert(Address().apply { id = 11; selected = true; streetId = 4 })
        // Both addresses were saved as selected. After this call only 11 stays selected, and
        // neither row is removed.
        addresses.unsetDefaultExcept(11)
        assertEquals(11L, addresses.findSelectedAddress()!!.id)
        assertEquals(2, addresses.findAll().size)
        db.storeDao().insert(listOf(Store(1, "Centru", "Cluj", "Str. Mare 1", null)))
        // Inserting the same store again leaves one row, so the keyword search finds a single
        // match.
        db.storeDao().insert(listOf(Store(1, "Centru", "Cluj", "Str. Mare 1", null))) // store info sync runs again
        assertEquals(1, db.storeDao().findByKeyword("%Mare%").size)
        db.paymentMethodDao().insert(listOf(PaymentMethod(1, "cash", "cash", "CASH", false)))
        assertEquals("CASH", db.paymentMethodDao().getAll().single().type)
        db.customerDao().delete(customer)
        // Once the customer is deleted, getOne has nothing to return.
        assertNull(db.customerDao().getOne())
    }
}
