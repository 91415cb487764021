package ro.obrinia.android

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListView
import org.robolectric.RuntimeEnvironment
import androidx.work.impl.WorkManagerImpl
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.BeforeClass
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.Shadows.shadowOf
import ro.obrinia.core.repos.CustomerRepository
import ro.obrinia.core.room.AppDatabase
import ro.obrinia.stub.BackendStub

/** Creates the manifest's content providers before App.onCreate, as Android does (FirebaseInitProvider sets Firebase up). */
class AppRunner(c: Class<*>) : RobolectricTestRunner(c) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: java.lang.reflect.Method) {
        val env = (sandbox as AndroidSandbox).testEnvironment
        env.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(env, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

/** Shared set-up: the backend stand-in, waiting on the app's background work, and a logged-in customer. */
abstract class AppTest {
    companion object {
        val stub = BackendStub()
        private val url by lazy { stub.start() }

        // Each Robolectric sandbox loads this class, and so a stand-in, of its own: point the app at it.
        @JvmStatic @BeforeClass fun startStub() {
            System.setProperty("obrinia.api.url", url)
        }
    }

    val app: App get() = RuntimeEnvironment.getApplication() as App

    /** App.onCreate initializes WorkManager itself, so each test's app needs it unset again. */
    @After fun resetWorkManager() = listOf("sDelegatedInstance", "sDefaultInstance").forEach {
        WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }

    /** Taps the row [name] of a dropdown, typing it first where the dropdown lists only matches. */
    fun View.pick(id: Int, name: String) = findViewById<AutoCompleteTextView>(id)!!.run {
        fun index() = (0 until (adapter?.count ?: 0)).firstOrNull { adapter.getItem(it).toString().let { s -> s == name || s.endsWith("name=$name)") } }
        if (index() == null) setText(name) // the street field lists rows only for typed text
        waitFor { index() != null }
        val i = index()!!
        setText(name, false)
        onItemClickListener.onItemClick(ListView(context).also { it.adapter = adapter }, null, i, 0)
        repeat(10) { Thread.sleep(50); waitFor { true } }
    }

    fun waitFor(what: String = "condition", seconds: Int = 15, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> single(field: String): T = app.generatedComponent().let { c ->
        (c.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(c) as Provider<T>).get()
    }

    val db: AppDatabase get() = single("provideDatabaseProvider")

    fun post(path: String, form: String): String = (URL(System.getProperty("obrinia.api.url") + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"; doOutput = true
        setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        outputStream.use { it.write(form.toByteArray()) }
        inputStream.bufferedReader().readText()
    }

    /** Registers and confirms an account on the stand-in (unless it has one), then logs in through the app's CustomerRepository. */
    fun login(phone: String, password: String = "Secret1!") {
        post("auth/register", "mobilePhone=$phone&countryCallingCode=40&password=$password&firstName=Ana&lastName=Pop")
        val id = Regex("\"id\":(\\d+)").find(post("auth/login", "mobilePhone=$phone&countryCallingCode=40&password=$password"))!!.groupValues[1]
        post("auth/confirm", "id=$id&code=${stub.lastCode(phone)}")
        val repo = CustomerRepository(app, single("provideRetrofitInterfaceProvider"), single("provideCustomerDaoProvider"), single("provideAppResourcesProvider"))
        runBlocking { check(repo.login(phone, "40", password) == null) }
    }
}
