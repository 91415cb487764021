// Smoke test of the backend stand-in (stubs/backend) over HTTP, without the app.
package ro.obrinia.stub

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class BackendStubTest {
    private val stub = BackendStub()
    private lateinit var base: String

    @Before fun up() { base = stub.start() }
    @After fun down() = stub.stop()

    private fun call(path: String, form: String? = null, json: String? = null, token: String? = null): JsonObject {
        val c = URL(base + path).openConnection() as HttpURLConnection
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        (form ?: json)?.let { body ->
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", if (form != null) "application/x-www-form-urlencoded" else "application/json; charset=UTF-8")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
    }

    @Test fun registerConfirmLoginAndOrder() {
        val login = "mobilePhone=0712345678&countryCallingCode=40&password="
        val reg = call("auth/register", form = login + "secret&firstName=Ana&lastName=Pop&email=ana%40example.com")
        val id = reg["customer"].asJsonObject["id"].asLong
        assertEquals(0, reg["customer"].asJsonObject["active"].asInt)
        assertTrue(call("auth/confirm", form = "id=$id&code=x")["error"].asBoolean)
        val confirmed = call("auth/confirm", form = "id=$id&code=${stub.lastCode("0712345678")}")
        assertEquals(1, confirmed["customer"].asJsonObject["active"].asInt)

        val wrong = call("auth/login/", form = login + "wrong")
        assertTrue(wrong["error"].asBoolean)
        assertEquals("Datele de autentificare nu sunt corecte", wrong["message"].asString)
        val token = call("auth/login/", form = login + "secret")["token"].asString
        assertEquals(0, call("customer/me", token = token)["loyaltyBalance"].asInt)

        val address = call("customer/save_address", json = """{"id":0,"default":true,"number":"3","streetId":1,"enabled":true}""", token = token)
        val options = """[{"id":11,"name":"Marime","values":[{"id":112,"selected":1}]},{"id":12,"name":"Blat","values":[{"id":121,"selected":1}]}]"""
        val body = """{"products":[{"id":1,"productId":101,"categoryId":1,"qty":2,"options":${JsonPrimitive(options)}}],
            "deliveryType":"DELIVERY","addressId":${address["address"].asJsonObject["id"]},"paymentMethodId":1,"tips":5.0,"points":0}"""
        val order = call("checkout/send", json = body, token = token)["order"].asJsonObject
        assertEquals(64.0, order["total"].asDouble, 0.001)
        assertEquals(9.99, order["transportCost"].asDouble, 0.001)
        val orders = call("order/all?id=$id", token = token)["orders"].asJsonArray
        assertEquals(order["id"], orders[0].asJsonObject["id"])
        assertEquals(64, call("customer/me", token = token)["loyaltyBalance"].asInt)

        val card = call("checkout/send", json = body.replace("\"paymentMethodId\":1", "\"paymentMethodId\":2"), token = token)["order"].asJsonObject
        assertEquals("pending", card["paymentStatus"].asString)
        URL(base + "netopia/cardReturn?orderId=${card["id"]}").readText()
        assertEquals("rejected", call("order/one?id=${card["id"]}&user_id=$id", token = token)["order"].asJsonObject["paymentStatus"].asString)
    }
}
