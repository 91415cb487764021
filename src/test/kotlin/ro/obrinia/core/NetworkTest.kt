/*
 * Builds the Retrofit service and the customer repository straight from the Dagger-generated
 * factories, passing lambdas as providers. Both run against a BackendStub that is started while
 * the test's fields are initialised. The single test goes from a refused call without a token,
 * through registration, code confirmation and login, to reading the customer with the saved token.
 * It ends by checking the message returned for a wrong password.
 */
package ro.obrinia.core

import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ro.obrinia.core.dagger.module.CoreModule_ProvideCustomerRepositoryFactory
import ro.obrinia.core.dagger.module.NetworkModule_ProvideOkHttpClientFactory
import ro.obrinia.core.dagger.module.NetworkModule_ProvideRetrofitFactory
import ro.obrinia.core.dagger.module.NetworkModule_ProvideRetrofitInterfaceFactory
import ro.obrinia.core.dagger.module.PersistenceModule
import ro.obrinia.core.net.NetworkResponse
import ro.obrinia.core.utils.AppResources
import ro.obrinia.core.utils.Constants
import ro.obrinia.stub.BackendStub

/**
 * The network layer as the graph builds it (the committed factories over NetworkModule's), against
 * the backend stand-in that the obrinia.api.url setting points at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkTest {
    /**
     * Fields initialise top to bottom, so this property is set before the client and the service
     * below are created.
     */
    private val stub = BackendStub().also { System.setProperty("obrinia.api.url", it.start()) }
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * This is left as a factory without get(), so each webService.get() below asks the factory
     * again.
     */
    private val webService = NetworkModule_ProvideRetrofitInterfaceFactory.create(
        NetworkModule_ProvideRetrofitFactory.create(NetworkModule_ProvideOkHttpClientFactory.create { context })
    )
    private val db = PersistenceModule.provideDatabase(context)
    private val customers = CoreModule_ProvideCustomerRepositoryFactory.create(
        webService, { db.customerDao() }, { AppResources(context) }, { context }
    ).get()

    @Test
    fun registersConfirmsLogsInAndReadsTheCustomerByItsToken() = runBlocking {
        // Without a token customer/me is refused with an error status.
        val refused = webService.get().me()
        assertEquals(401, (refused as NetworkResponse.ApiError).code)

        // Repository calls return null on success and a message on failure, as the wrong-password
        // check at the end shows.
        assertNull(customers.register("Ana", "Pop", "0712345678", "40", "Parola1", "ana@example.com", true, false, true))
        assertNull(customers.confirmCode(stub.lastCode("0712345678")))
        assertNull(customers.login("0712345678", "40", "Parola1"))
        // Login stores the token in these preferences under ACCESS_TOKEN, and with it the me()
        // call that was refused before now succeeds.
        val token = context.getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
            .getString(Constants.SharedPreferences.Keys.ACCESS_TOKEN, null)
        assertNotNull(token)
        assertTrue(webService.get().me() is NetworkResponse.Success)
        val me = customers.me()!!
        assertTrue(me.gdpr_notifications && me.gdpr_email && !me.gdpr_sms)
        // By this point the customer is also stored in the Room table.
        assertEquals("Ana", db.customerDao().getOne()!!.firstName)

        // A wrong password comes back as the message the login screen shows.
        assertEquals("Datele de autentificare nu sunt corecte", customers.login("0712345678", "40", "Gresit1"))
        stub.stop()
    }
}
