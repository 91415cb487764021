// Stands in for the shop's REST backend that the app calls through ro.obrinia.core.net.WebService (BuildConfig.API_URL),
// and for the card payment page (Constants.NETOPIA_URL): a billing stand-in, so a card order is never marked paid.
// For the tests and the start command only, not part of the app. The catalogue comes from stubs/backend/data.json;
// customers, addresses, favourites, feedback and orders live in memory. SMS codes are random, printed to the log and kept
// in smsLog, never put in a response. Customers are known by the header "Authorization: Bearer <token>". The pictures that
// the data names under img/ come from the stand-in's own address: plain placeholders, one solid colour each, made from the path.
package ro.obrinia.stub

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

class BackendStub(dataFile: File = File("stubs/backend/data.json")) {
    class Sms(val phone: String, val code: String)

    /** Every SMS the shop would have sent: "+<calling code><phone>" and the code (or reset token). */
    val smsLog = CopyOnWriteArrayList<Sms>()

    /** The last code sent to a phone number, given with or without its calling code. */
    fun lastCode(phone: String): String? = smsLog.lastOrNull { it.phone.endsWith(digits(phone)) }?.code

    /** Orders by id, in the JSON the app reads; a test may change one (say, mark it paid). */
    val orders = LinkedHashMap<Long, JsonObject>()
    val feedback = mutableListOf<JsonObject>()

    private class Account(val c: JsonObject, var password: String) {
        /** A customer from before the new authentication: customer/me asks for a new password until it is changed. */
        var oldAuth = false
        val codes = HashMap<String, String>()
        var newPhone: Pair<String, Int>? = null
        var newPassword: String? = null
        val gdpr = JsonObject()
        var reviewed = false
        var feedbackSent = false
        var pushToken: String? = null
        val addresses = LinkedHashMap<Long, JsonObject>()
        val favorites = LinkedHashMap<Long, Long>()
        val orders = mutableListOf<Long>()
        val usedCodes = mutableSetOf<String>()
    }

    private class Reply(val code: Int, val text: String, val type: String = "application/json", val bytes: ByteArray = text.toByteArray())
    private class Refusal(val reply: Reply) : Exception()

    private val data = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val gson = Gson()
    private val random = SecureRandom()
    private val zone = ZoneId.systemDefault()
    private val accounts = LinkedHashMap<Long, Account>()
    private val tokens = HashMap<String, Long>()
    private val resetTokens = HashMap<String, Long>()
    private var nextId = 1000L
    private var server: HttpServer? = null

    // The data's customers are there from the start, from before the new authentication.
    init {
        data.arr("customers").objs().forEach { c ->
            accounts[c.long("id")] = Account(c.deepCopy().apply { remove("password") }, hash(c.str("password")!!)).apply { oldAuth = true }
        }
    }

    /** Starts listening on a free loopback port and returns the base URL, ending in "/". */
    fun start(): String {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        return "http://127.0.0.1:${s.address.port}/".also { pointPictures(data, it) }
    }

    /** Makes each picture path of the data ("img/...") a URL on this stand-in. */
    private fun pointPictures(e: JsonElement, base: String) {
        if (e.isJsonArray) e.asJsonArray.forEach { pointPictures(it, base) }
        if (e.isJsonObject) e.asJsonObject.entrySet().forEach { (k, v) ->
            if (v.isJsonPrimitive && v.asString.startsWith("img/")) e.asJsonObject.addProperty(k, base + v.asString) else pointPictures(v, base)
        }
    }

    /** A PNG in one solid colour, its hue taken from the path, so that different pictures tell apart. */
    private fun picture(path: String): Reply {
        val image = BufferedImage(400, 240, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().run { color = Color.getHSBColor(hash(path).take(2).toInt(16) / 256f, 0.55f, 0.85f); fillRect(0, 0, 400, 240); dispose() }
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        return Reply(200, "", "image/png", png)
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(ex: HttpExchange) {
        val r = try {
            synchronized(this) { route(ex) }
        } catch (e: Refusal) {
            e.reply
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, fail(e.toString()).text)
        }
        val bytes = r.bytes
        ex.responseHeaders.add("Content-Type", if (r.type.startsWith("image/")) r.type else "${r.type}; charset=utf-8")
        ex.sendResponseHeaders(r.code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    // ---- requests: query, form fields, multipart parts and a JSON body

    private fun route(ex: HttpExchange): Reply {
        val path = ex.requestURI.path.trim('/')
        if (ex.requestMethod == "GET" && path.startsWith("img/")) return picture(path)
        val p = JsonObject()
        form(ex.requestURI.rawQuery, p)
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        val raw = ex.requestBody.readBytes()
        var body = JsonObject()
        when {
            type.startsWith("application/x-www-form-urlencoded") -> form(String(raw), p)
            type.startsWith("multipart/") -> multipart(raw, type.substringAfter("boundary=").trim('"'), p)
            type.startsWith("application/json") -> body = JsonParser.parseString(String(raw)).asJsonObject
        }
        val me = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()?.let { tokens[it] }?.let { accounts[it] }
        publicRoute(ex.requestMethod, path, p, me)?.let { return it }
        val u = me ?: return Reply(401, fail("Trebuie sa fii autentificat", "auth").text)
        return customerRoute(ex.requestMethod, path, p, body, u) ?: Reply(404, fail("Nu exista $path").text)
    }

    private fun form(text: String?, p: JsonObject) = text?.split('&')?.filter { it.isNotEmpty() }?.forEach {
        p.addProperty(URLDecoder.decode(it.substringBefore('='), "UTF-8"), URLDecoder.decode(it.substringAfter('=', ""), "UTF-8"))
    }

    // Retrofit writes a String @Part through the Gson converter, so such a part is a JSON string.
    private fun multipart(raw: ByteArray, boundary: String, p: JsonObject) = String(raw, Charsets.ISO_8859_1).split("--$boundary").forEach { part ->
        val i = part.indexOf("\r\n\r\n")
        if (i < 0) return@forEach
        val head = part.substring(0, i)
        val name = Regex("; name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
        val value = part.substring(i + 4).removeSuffix("\r\n")
        val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
        val text = String(value.toByteArray(Charsets.ISO_8859_1))
        p.addProperty(name, when {
            file != null -> "$file (${value.length} bytes)"
            head.contains("application/json", true) && text.startsWith("\"") -> JsonParser.parseString(text).asString
            else -> text
        })
    }

    // ---- routes that need no customer

    private fun publicRoute(method: String, path: String, p: JsonObject, me: Account?): Reply? = when ("$method $path") {
        "POST auth/register" -> {
            val phone = digits(p.str("mobilePhone"))
            val cc = digits(p.str("countryCallingCode")).toIntOrNull()
            val email = p.str("email").orEmpty().trim()
            when {
                phone.isEmpty() || cc == null || p.str("password").isNullOrEmpty() || p.str("firstName").isNullOrBlank() || p.str("lastName").isNullOrBlank() ->
                    fail("Completeaza toate campurile")
                find(phone, cc) != null -> fail("Exista deja un cont cu acest numar de telefon")
                email.isNotEmpty() && byEmail(email) != null -> fail("Exista deja un cont cu aceasta adresa de email")
                else -> {
                    val id = nextId++
                    val a = Account(obj("id" to id, "customerID" to "C$id", "firstName" to p.str("firstName")!!.trim(), "lastName" to p.str("lastName")!!.trim(),
                        "email" to email, "mobilePhone" to phone, "countryCallingCode" to cc, "language" to (p.str("language") ?: "ro"), "active" to 0, "points" to 0),
                        hash(p.str("password")!!))
                    listOf("gdpr_notifications", "gdpr_sms", "gdpr_email").forEach { a.gdpr.addProperty(it, p.str(it) == "true") }
                    accounts[id] = a
                    sms(a, "confirm")
                    ok("customer" to a.c, "token" to issue(a))
                }
            }
        }
        // Login takes an e-mail address in place of the phone number.
        "POST auth/login" -> {
            val login = p.str("mobilePhone").orEmpty().trim()
            val a = if ('@' in login) byEmail(login) else find(digits(login), digits(p.str("countryCallingCode")).toIntOrNull())
            if (a == null || a.password != hash(p.str("password").orEmpty())) fail("Datele de autentificare nu sunt corecte")
            else {
                if (a.c.int("active") == 0) sms(a, "confirm")
                ok("customer" to a.c, "token" to issue(a))
            }
        }
        "POST auth/confirm" -> {
            val a = me ?: p.str("id")?.toLongOrNull()?.let { accounts[it] } ?: refuse("Contul nu exista")
            checkCode(a, "confirm", p)
            a.c.addProperty("active", 1)
            ok("customer" to a.c, "token" to issue(a))
        }
        "POST auth/requestResetPassword" -> {
            val a = find(digits(p.str("phoneNumber")), digits(p.str("countryCallingCode")).toIntOrNull()) ?: refuse("Nu exista niciun cont cu acest numar de telefon")
            val token = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
            resetTokens[token] = a.c.long("id")
            send(phoneOf(a), token)
            ok()
        }
        "POST auth/resetPassword" -> {
            val id = resetTokens[p.str("token").orEmpty()] ?: refuse("Cererea de resetare a parolei a expirat")
            if (p.str("password").isNullOrEmpty()) refuse("Introdu parola")
            resetTokens.remove(p.str("token"))
            accounts[id]?.password = hash(p.str("password")!!)
            ok()
        }
        "GET address/counties" -> ok("counties" to data["counties"])
        "GET address/cities" -> ok("cities" to data["cities"])
        "GET address/streets" -> ok("streets" to data["streets"])
        "GET products/all" -> ok("categories" to data.arr("categories").objs().map { cat ->
            cat.deepCopy().also { c -> c.add("products", gson.toJsonTree(cat.arr("products").objs().map { served(it, cat, me) })) }
        })
        "GET promotion/all" -> ok("promotions" to data.arr("promotions").objs().map { pr ->
            pr.deepCopy().also { it.addProperty("start_date", ms(pr.str("start_date"))); it.addProperty("end_date", ms(pr.str("end_date"), true)) }
        })
        "GET banners/all" -> ok("banners" to data["banners"])
        "GET store/info" -> ok("paymentMethods" to data["paymentMethods"], "info" to data["info"], "stores" to data["stores"], "loyaltyRules" to data["loyaltyRules"])
        "POST store/feedback" -> {
            if (p.str("message").isNullOrBlank()) refuse("Scrie mesajul")
            feedback.add(p)
            ok()
        }
        "GET netopia/index" -> {
            val o = orders[p.long("orderId")]
            if (o == null) Reply(404, "<html><body><p>Comanda nu exista.</p></body></html>", "text/html")
            else Reply(200, "<html><body><h3>Plata cu cardul</h3><p>Comanda ${o.str("id_extern")}: %.2f RON</p>".format(Locale.US, amount(o)) +
                "<p>Procesatorul de plati nu este disponibil aici, asa ca plata nu se poate face.</p>" +
                "<p><a id=\"return\" href=\"cardReturn?orderId=${o.long("id")}\">Inapoi in aplicatie</a></p></body></html>", "text/html")
        }
        // The gateway's return: the attempt is declined, so the order stays unpaid.
        "GET netopia/cardReturn" -> {
            orders[p.long("orderId")]?.takeIf { it.str("paymentStatus") == "pending" }?.let {
                it.addProperty("paymentStatus", "rejected")
                it.addProperty("paymentErrorMessage", "plata cu cardul nu este disponibila")
                setStatus(it, "payment_failed")
            }
            Reply(200, "<html><body><p>Plata nu a fost efectuata.</p></body></html>", "text/html")
        }
        else -> null
    }

    // ---- routes for the customer whose token came with the request

    private fun customerRoute(method: String, path: String, p: JsonObject, b: JsonObject, u: Account): Reply? = when ("$method $path") {
        "GET customer/me" -> ok("newAuthInPlace" to !u.oldAuth, "confirmPasswordChange" to (u.newPassword != null), "loyaltyBalance" to u.c.int("points"),
            "gdpr_email" to u.gdpr.bool("gdpr_email"), "gdpr_sms" to u.gdpr.bool("gdpr_sms"), "gdpr_notifications" to u.gdpr.bool("gdpr_notifications"))
        "POST customer/updateToken" -> {
            u.pushToken = p.str("token")
            ok("customer" to u.c)
        }
        "GET customer/addresses" -> ok("addresses" to u.addresses.values.map { full(it) })
        "POST customer/save_address" -> {
            val street = byId("streets", b.long("streetId")) ?: refuse("Alege strada", "addresses")
            if (b.str("number").isNullOrBlank()) refuse("Introdu numarul strazii", "addresses")
            val id = b.long("id").takeIf { it in u.addresses } ?: nextId++
            val ad = obj("id" to id, "default" to (b.bool("default") || u.addresses.keys.all { it == id }), "streetId" to street.long("id"), "enabled" to true)
            listOf("number", "building", "staircase", "floor", "room", "intercom", "landmark", "details").forEach { ad.add(it, b[it]) }
            if (ad.bool("default")) u.addresses.values.forEach { it.addProperty("default", false) }
            u.addresses[id] = ad
            ok("address" to full(ad))
        }
        "GET customer/delete_address" -> {
            val ad = u.addresses.remove(p.long("id")) ?: refuse("Adresa nu exista")
            if (ad.bool("default")) u.addresses.values.lastOrNull()?.addProperty("default", true)
            ok()
        }
        "GET customer/delete" -> {
            accounts.remove(u.c.long("id"))
            tokens.values.removeAll { it == u.c.long("id") }
            ok()
        }
        "POST customer/reviewSubmitted" -> ok().also { u.reviewed = p.str("submitted") == "true" }
        "POST customer/setSmsGDPR" -> ok().also { u.gdpr.addProperty("gdpr_sms", p.str("enabled") == "true") }
        "POST customer/setEmailGDPR" -> ok().also { u.gdpr.addProperty("gdpr_email", p.str("enabled") == "true") }
        "POST customer/setPushNotificationGDPR" -> ok().also { u.gdpr.addProperty("gdpr_notifications", p.str("enabled") == "true") }
        "POST customer/feedback" -> {
            if (p.size() == 0) refuse("Feedback-ul este gol")
            feedback.add(p.also { it.addProperty("customerId", u.c.long("id")) })
            u.feedbackSent = true
            ok()
        }
        "POST customer/changePersonalData" -> {
            if (p.str("firstName").isNullOrBlank() || p.str("lastName").isNullOrBlank()) refuse("Introdu numele si prenumele")
            u.c.addProperty("firstName", p.str("firstName")!!.trim())
            u.c.addProperty("lastName", p.str("lastName")!!.trim())
            ok()
        }
        // Before the account is confirmed: the number is corrected and a new confirmation code is sent.
        "POST customer/changePhoneNumber" -> {
            val (phone, cc) = freePhone(p, u)
            u.c.addProperty("mobilePhone", phone)
            u.c.addProperty("countryCallingCode", cc)
            sms(u, "confirm")
            ok("customer" to u.c)
        }
        "POST customer/requestChangePhoneNumber" -> {
            val (phone, cc) = freePhone(p, u)
            u.newPhone = phone to cc
            sms(u, "phone", "+$cc$phone")
            ok()
        }
        "POST customer/confirmChangePhoneNumber" -> {
            val (phone, cc) = u.newPhone ?: refuse("Nu ai cerut schimbarea numarului de telefon")
            checkCode(u, "phone", p)
            if (find(phone, cc).let { it != null && it !== u }) refuse("Exista deja un cont cu acest numar de telefon")
            u.c.addProperty("mobilePhone", phone)
            u.c.addProperty("countryCallingCode", cc)
            u.newPhone = null
            ok("customer" to u.c)
        }
        "POST customer/requestChangeEmailAddress" -> {
            val email = p.str("email").orEmpty().trim()
            if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) refuse("Adresa de email nu este valida")
            if (byEmail(email).let { it != null && it !== u }) refuse("Exista deja un cont cu aceasta adresa de email")
            u.c.addProperty("email", email)
            ok("customer" to u.c)
        }
        "POST customer/requestChangePassword" -> {
            if (p.str("password").isNullOrEmpty()) refuse("Introdu parola")
            u.newPassword = hash(p.str("password")!!)
            sms(u, "password")
            ok()
        }
        "POST customer/confirmChangePassword" -> {
            val pw = u.newPassword ?: refuse("Nu ai cerut schimbarea parolei")
            checkCode(u, "password", p)
            u.password = pw
            u.newPassword = null
            u.oldAuth = false
            ok()
        }
        "POST customer/changePassword" -> {
            if (u.password != hash(p.str("currentPassword").orEmpty())) refuse("Parola actuala nu este corecta")
            if (p.str("password").isNullOrEmpty()) refuse("Introdu parola noua")
            u.password = hash(p.str("password")!!)
            ok()
        }
        "POST products/favorites" -> {
            val product = product(p.long("id")) ?: refuse("Produsul nu exista")
            val id = u.favorites.entries.firstOrNull { it.value == product.long("id") }?.key ?: nextId++
            u.favorites[id] = product.long("id")
            ok("favoriteProduct" to obj("id" to id, "id_product" to product.long("id")))
        }
        "GET products/favorites" -> ok("favoriteProducts" to u.favorites.map { obj("id" to it.key, "id_product" to it.value) })
        "DELETE products/favorites" -> ok().also { u.favorites.values.removeAll { it == p.long("id") } }
        "POST checkout/checkpromotioncode" -> {
            val q = quote(u, b)
            if (q.voucher == null) refuse("Introdu codul promotional")
            // A voucher marked askToSelect leaves the product's options to the customer.
            ok("products" to listOfNotNull(q.freeProduct?.let { served(it, null, u).apply { addProperty("askToSelect", q.voucher.bool("askToSelect")) } }))
        }
        "POST checkout/calculateCosts" -> quote(u, b).let { ok("costs" to it.costs, "promotionCode" to it.voucher?.str("code"), "loyaltyPoints" to it.earned) }
        "POST checkout/send" -> placeOrder(u, b)
        "GET order/all" -> ok("orders" to u.orders.reversed().mapNotNull { orders[it] })
        "GET order/one" -> ok("order" to own(u, p))
        "GET order/cancel" -> {
            val o = own(u, p)
            if (o.str("status") !in setOf("created", "payment_pending", "payment_failed")) refuse("Comanda nu mai poate fi anulata", "generic", "order" to o)
            credit(u, o, -1)
            u.c.addProperty("points", u.c.int("points") + o.int("used_points"))
            if (o.str("paymentStatus") != null) o.addProperty("paymentStatus", "canceled")
            setStatus(o, "canceled")
            ok("order" to o)
        }
        // Only a card order that is still unpaid may change how it is paid.
        "POST order/changePaymentMethod" -> {
            val o = own(u, p)
            val payType = p.str("payType").orEmpty().uppercase()
            if (data.arr("paymentMethods").objs().none { it.str("type").equals(payType, true) }) refuse("Metoda de plata nu exista")
            if (o.str("paymentStatus") !in setOf("pending", "rejected") || o.str("status") == "canceled") refuse("Metoda de plata nu mai poate fi schimbata", "generic", "order" to o)
            if (payType != "CARD" && o.arr("products").objs().any { it.int("giftcard") == 1 }) refuse("Cardul cadou se poate plati doar cu cardul", "generic", "order" to o)
            o.addProperty("payType", payType)
            if (payType == "CARD") {
                o.addProperty("paymentStatus", "pending")
                setStatus(o, "payment_pending")
            } else {
                o.add("paymentStatus", null)
                o.add("paymentErrorMessage", null)
                setStatus(o, "created")
                credit(u, o, 1)
            }
            ok("order" to o)
        }
        "GET wallet" -> ok("vouchers" to data.arr("vouchers").objs().filter { usable(u, it) }.map { v ->
            v.deepCopy().also { it.addProperty("end_date", iso(ms(v.str("end_date"), true))) }
        })
        else -> null
    }

    // ---- checkout: costs worked out from the body at the catalogue's prices

    private class Quote(val lines: List<JsonObject>, val subTotal: Double, val costs: List<JsonObject>, val transport: Double, val discount: Double,
                        val usedPoints: Int, val earned: Int, val voucher: JsonObject?, val freeProduct: JsonObject?,
                        val payType: String?, val delivery: String, val address: JsonObject?, val store: JsonObject?)

    private fun quote(u: Account, b: JsonObject): Quote {
        val delivery = (b.str("deliveryType", "delivery_type") ?: "PICKUP").uppercase()
        val payType = byId("paymentMethods", b.long("paymentMethodId", "payment_method"))?.str("type")?.uppercase()
        val address = if (delivery == "DELIVERY") u.addresses[b.long("addressId", "delivery_address")] else null
        val store = if (delivery == "PICKUP") byId("stores", b.long("storeId", "pickup_store")) else null
        val cityId = address?.let { byId("streets", it.long("streetId"))?.long("cityId") }
            ?: store?.let { s -> data.arr("cities").objs().firstOrNull { it.str("name") == s.str("city") }?.long("id") }
        val code = b.str("promotionCode", "promotion_code")?.trim()?.takeIf { it.isNotEmpty() }
        val voucher = code?.let { c -> data.arr("vouchers").objs().firstOrNull { it.str("code").equals(c, true) && usable(u, it) } ?: refuse("Codul promotional nu este valid") }
        val freeProduct = voucher?.takeIf { it.str("type") == "product" }?.let { product(it.long("value")) }

        val lines = mutableListOf<JsonObject>()
        val missing = mutableListOf<String>()
        var sub = 0.0
        var points = 0
        for (item in b.arr("products").objs()) {
            val prod = product(item.long("productId", "product_id")) ?: refuse("Un produs din cos nu mai exista in meniu", "cart")
            if (prod.bool("outOfStock")) missing += prod.str("name")!!
            val qty = max(1, item.int("qty"))
            val opts = item["options"]?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) JsonParser.parseString(it.asString) else it }?.asJsonArray ?: JsonArray()
            val free = item.bool("free") && freeProduct?.long("id") == prod.long("id")
            val promo = promotionFor(prod, payType, delivery, cityId, store?.long("id"))
            val unit = if (free) 0.0 else unitPrice(prod, opts, promo)
            val linePoints = if (prod.str("discountType") == "points") prod.int("points") else 0
            sub += unit * qty
            points += linePoints * qty
            lines += obj("id" to item.long("id"), "qty" to qty, "options" to opts, "productId" to prod.long("id"), "categoryId" to catOf(prod),
                "name" to prod.str("name"), "picture" to prod.str("picture_listing").orEmpty(), "specialInstructions" to item.str("specialInstructions", "special_instructions"),
                "amount" to unit, "points" to linePoints, "promotionId" to promo?.int("id"), "free" to free, "oldAmount" to unitPrice(prod, opts, null),
                "disabled" to false, "giftcard" to prod.int("giftcard"))
        }
        if (missing.isNotEmpty()) refuse("Nu mai avem: ${missing.joinToString()}", "cart", "outOfStockProducts" to missing)
        if (lines.isEmpty()) refuse("Cosul este gol", "products")
        sub = round(sub)

        val rules = data.getAsJsonObject("loyaltyRules")
        val fees = data.getAsJsonObject("delivery")
        val costs = mutableListOf<JsonObject>()
        val gift = lines.all { it.int("giftcard") == 1 }
        val transport = if (delivery == "DELIVERY" && !gift && sub < fees.dbl("freeFrom")) fees.dbl("fee") else 0.0
        if (transport > 0) costs += obj("name" to "Transport", "value" to transport, "tooltip" to "Livrare gratuita de la %.0f lei".format(fees.dbl("freeFrom")), "showAsTooltip" to true)
        if (voucher != null && sub < voucher.dbl("minOrder")) refuse("Codul este valabil pentru comenzi de minim %.0f lei".format(voucher.dbl("minOrder")))
        var discount = when (voucher?.str("type")) {
            "flat" -> min(voucher.dbl("value"), sub)
            "percent" -> round(sub * voucher.dbl("value") / 100)
            else -> 0.0
        }
        if (discount > 0) costs += obj("name" to "Reducere ${voucher!!.str("name")}", "value" to -discount, "showAsTooltip" to false)
        val spent = b.int("points")
        if (spent > 0) {
            if (spent < rules.int("loyaltyMinimRequiredPoints")) refuse("Poti folosi minim ${rules.int("loyaltyMinimRequiredPoints")} puncte")
            val value = round(min(min(spent * rules.dbl("loyaltySpend"), rules.dbl("loyaltyMaximSpend")), sub - discount))
            costs += obj("name" to "Puncte de fidelitate", "value" to -value, "showAsTooltip" to false)
            discount += value
        }
        if (points + spent > u.c.int("points")) refuse("Nu ai suficiente puncte de fidelitate", "cart")
        val earned = floor((sub - discount) * rules.dbl("loyaltyEarn")).toInt()
        return Quote(lines, sub, costs, transport, discount, points + spent, earned, voucher, freeProduct, payType, delivery, address, store)
    }

    private fun placeOrder(u: Account, b: JsonObject): Reply {
        val q = quote(u, b)
        val info = data.getAsJsonObject("info")
        val gift = q.lines.any { it.int("giftcard") == 1 }
        when {
            info.int("closed") == 1 -> refuse(info.str("closedMessage") ?: "Magazinul este inchis")
            q.payType == null -> refuse("Alege metoda de plata")
            gift && q.payType != "CARD" -> refuse("Cardul cadou se poate plati doar cu cardul", "cart")
            gift -> {}
            q.delivery == "DELIVERY" && q.address == null -> refuse("Alege adresa de livrare", "addresses")
            q.delivery == "PICKUP" && q.store == null -> refuse("Alege restaurantul de unde ridici comanda")
            q.delivery == "DELIVERY" && q.subTotal < info.dbl("minOrder") -> refuse(info.str("minOrderDisclaimer") ?: "Comanda minima nu este atinsa", "products")
        }
        val tips = b.dbl("tips")
        val maxTips = max(Math.ceil(info.dbl("tips_max_absolute")), Math.ceil(q.subTotal * info.dbl("tips_max_percentage") / 100))
        if (tips < 0 || tips > maxTips) refuse("Bacsisul poate fi de cel mult %.0f lei".format(maxTips))

        val id = nextId++
        val now = System.currentTimeMillis()
        val card = q.payType == "CARD"
        val fees = data.getAsJsonObject("delivery")
        val o = obj("id" to id, "id_extern" to "OB%06d".format(id), "date" to iso(now),
            "pointsExpirationDate" to iso(now + data.getAsJsonObject("loyaltyRules").long("loyaltyExpirationDays") * 86_400_000),
            "payType" to q.payType, "deliveryType" to q.delivery, "deliveryStore" to q.store?.str("name"), "status" to "",
            "total" to q.subTotal, "tips" to tips, "transportCost" to q.transport, "extraTransportCost" to 0.0, "discount" to q.discount,
            "discountName" to q.voucher?.str("name"), "invoice" to b.int("invoice"), "cui" to b.str("companyCUI"), "company_name" to b.str("companyName"),
            "comments" to b.str("comment"), "paymentStatus" to (if (card) "pending" else null), "paymentErrorMessage" to null, "addressId" to q.address?.long("id"),
            "statuses" to "[]", "deliveryTime" to fees.int(if (q.delivery == "DELIVERY") "deliveryMinutes" else "pickupMinutes"), "v2" to 1, "motiv" to null,
            "points" to q.earned, "used_points" to q.usedPoints, "products" to q.lines, "address" to q.address?.let { full(it) },
            "costs" to listOf(obj("name" to "Produse", "value" to q.subTotal, "showAsTooltip" to false)) + q.costs)
        setStatus(o, if (card) "payment_pending" else "created")
        orders[id] = o
        u.orders += id
        q.voucher?.let { u.usedCodes += it.str("code")!! }
        u.c.addProperty("points", u.c.int("points") - q.usedPoints)
        if (!card) credit(u, o, 1)
        val count = u.orders.size
        return ok("order" to o, "requestReview" to (!u.reviewed && count >= 2), "requestFeedback" to (!u.feedbackSent && count >= 3), "outOfStockProducts" to null)
    }

    // One unit of a cart line, worked out as the app's Calculator does but at the catalogue's prices: the base price, unless a
    // mandatory single choice whose values all carry a price is selected; each selected value times its quantity; toppings only
    // above the size's default set; then the promotion, on its promoted option values or else on the whole unit.
    private fun unitPrice(prod: JsonObject, sent: JsonArray, promo: JsonObject?): Double {
        var total = prod.dbl("price")
        var replaced = false
        var optionDiscounted = false
        var extra = 0.0
        val promoted = promo?.arr("options")?.objs()?.map { it.long("id_value") }.orEmpty()
        for (so in sent.objs()) {
            val topping = so.long("id") == 9999L
            val catOption = (if (topping) toppingsFor(prod, sent) else prod.arr("options").objs().firstOrNull { it.long("id") == so.long("id") }) ?: continue
            val cat = catOption.arr("values").objs().associateBy { it.long("id") }
            val selected = so.arr("values").objs().filter { it.int("selected") == 1 && it.long("id") in cat }
            fun qty(v: JsonObject) = v.int("qty").takeIf { it > 0 } ?: cat[v.long("id")]!!.int("defaultQty").takeIf { it > 0 } ?: 1
            fun price(v: JsonObject) = cat[v.long("id")]!!.dbl("price")
            if (topping) {
                val defaults = cat.values.filter { it.int("defaultSelected") == 1 }.sumOf { it.int("defaultQty") * it.dbl("price") }
                extra += max(0.0, selected.sumOf { qty(it) * price(it) } - defaults)
                continue
            }
            if (catOption.int("multiple") == 0 && catOption.int("mandatory") == 1 && cat.values.all { it.dbl("price") > 0 } && selected.isNotEmpty()) replaced = true
            val partial = cat.keys.any { it in promoted } && !cat.keys.all { it in promoted }
            for (v in selected) {
                val off = partial && v.long("id") in promoted
                optionDiscounted = optionDiscounted || off
                extra += qty(v) * if (!off) price(v) else if (promo!!.str("type") == "fixed") price(v) - promo.dbl("value") else price(v) * (1 - promo.dbl("value") / 100)
            }
        }
        if (replaced) total = 0.0
        total += extra
        if (promo != null && !optionDiscounted && promoted.isEmpty())
            total -= if (promo.str("type") == "fixed") promo.dbl("value") else total * promo.dbl("value") / 100
        return floor(max(0.0, total) * 100 + 1e-6) / 100
    }

    // The toppings group is the one named as the selected size ("Marime").
    private fun toppingsFor(prod: JsonObject, sent: JsonArray): JsonObject? {
        val size = prod.arr("options").objs().firstOrNull { it.str("name") == "Marime" } ?: return null
        val chosen = sent.objs().firstOrNull { it.long("id") == size.long("id") }?.arr("values")?.objs()?.firstOrNull { it.int("selected") == 1 } ?: return null
        val name = size.arr("values").objs().firstOrNull { it.long("id") == chosen.long("id") }?.str("name")
        return prod.arr("toppings").objs().firstOrNull { it.str("name") == name }
    }

    private fun promotionFor(prod: JsonObject, payType: String?, delivery: String, cityId: Long?, storeId: Long?): JsonObject? {
        val now = System.currentTimeMillis()
        val day = LocalDate.now(zone).dayOfWeek.name.lowercase()
        return data.arr("promotions").objs().sortedBy { it.int("priority") }.firstOrNull { pr ->
            ms(pr.str("start_date")) <= now && now <= ms(pr.str("end_date"), true) && pr.int(day) == 1 && pr.int("app") == 1 &&
                pr.int(delivery.lowercase()) == 1 && (payType == null || pr.int(payType.lowercase()) == 1) &&
                (pr.int("category") == 0 || pr.long("category") == catOf(prod)) &&
                pr.arr("products").objs().let { l -> l.isEmpty() || l.any { it.long("id_product") == prod.long("id") } } &&
                pr.arr("locations").objs().let { l -> l.isEmpty() || l.any { it.long("id_city") == cityId } } &&
                (storeId == null || pr.arr("stores").objs().any { it.long("id_store") == storeId })
        }
    }

    // ---- orders, customers and catalogue

    private fun own(u: Account, p: JsonObject): JsonObject = p.long("id").takeIf { it in u.orders }?.let { orders[it] } ?: refuse("Comanda nu exista")

    // Points earned by an order count once it is not waiting for a card payment.
    private fun credit(u: Account, o: JsonObject, sign: Int) {
        if (o.str("payType") != "CARD" && o.str("status") != "canceled") u.c.addProperty("points", u.c.int("points") + sign * o.int("points"))
    }

    private fun setStatus(o: JsonObject, status: String) {
        val list = JsonParser.parseString(o.str("statuses") ?: "[]").asJsonArray
        list.add(obj("id" to list.size() + 1, "idTransaction" to o.long("id"), "created_date" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()), "status" to status))
        o.addProperty("statuses", list.toString())
        o.addProperty("status", status)
    }

    private fun amount(o: JsonObject) = o.dbl("total") + o.dbl("transportCost") + o.dbl("extraTransportCost") + o.dbl("tips") - o.dbl("discount")

    private fun usable(u: Account, v: JsonObject) = System.currentTimeMillis() <= ms(v.str("end_date"), true) && v.str("code") !in u.usedCodes &&
        (v.str("category") != "first_order" || u.orders.isEmpty())

    private fun freePhone(p: JsonObject, u: Account): Pair<String, Int> {
        val phone = digits(p.str("phoneNumber"))
        val cc = digits(p.str("countryCallingCode")).toIntOrNull()
        if (phone.length < 6 || cc == null) refuse("Numarul de telefon nu este valid")
        if (find(phone, cc).let { it != null && it !== u }) refuse("Exista deja un cont cu acest numar de telefon")
        return phone to cc
    }

    private fun checkCode(a: Account, purpose: String, p: JsonObject) {
        if (a.codes[purpose] == null || a.codes[purpose] != p.str("code")?.trim()) refuse("Codul introdus nu este corect")
        a.codes.remove(purpose)
    }

    private fun sms(a: Account, purpose: String, phone: String = phoneOf(a)) = send(phone, "%04d".format(random.nextInt(10_000)).also { a.codes[purpose] = it })

    private fun send(phone: String, code: String) {
        smsLog += Sms(phone, code)
        println("SMS to $phone: $code")
    }

    private fun phoneOf(a: Account) = "+${a.c.int("countryCallingCode")}${a.c.str("mobilePhone")}"
    private fun find(phone: String, cc: Int?) = accounts.values.firstOrNull { it.c.str("mobilePhone") == phone && it.c.int("countryCallingCode") == cc }
    private fun byEmail(email: String) = accounts.values.firstOrNull { it.c.str("email").equals(email.trim(), true) }
    private fun issue(a: Account) = java.util.UUID.randomUUID().toString().also { tokens[it] = a.c.long("id") }
    private fun hash(s: String) = MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
    private fun digits(s: String?) = s.orEmpty().filter { it.isDigit() }.trimStart('0')

    private fun byId(list: String, id: Long) = data.arr(list).objs().firstOrNull { it.long("id") == id }
    private fun product(id: Long) = data.arr("categories").objs().flatMap { it.arr("products").objs() }.firstOrNull { it.long("id") == id }
    private fun catOf(prod: JsonObject) = data.arr("categories").objs().first { c -> c.arr("products").contains(prod) }.long("id")

    // A product as the app's Product reads it: options and toppings travel as JSON text.
    private fun served(prod: JsonObject, cat: JsonObject?, me: Account?) = prod.deepCopy().also { c ->
        listOf("options", "toppings").forEach { k -> prod[k]?.let { c.addProperty(k, it.toString()) } }
        c.addProperty("categoryId", cat?.long("id") ?: catOf(prod))
        c.addProperty("isFavorite", me?.favorites?.containsValue(prod.long("id")) == true)
    }

    // An address with its street, city and county, as the app stores them.
    private fun full(ad: JsonObject) = ad.deepCopy().also { c ->
        val street = byId("streets", ad.long("streetId"))
        val city = street?.let { byId("cities", it.long("cityId")) }
        c.add("street", street)
        c.add("city", city)
        c.add("county", city?.let { byId("counties", it.long("countyId")) })
    }

    // ---- JSON

    private fun ok(vararg kv: Pair<String, Any?>) = reply(false, null, null, kv)
    private fun fail(message: String, type: String = "generic", vararg kv: Pair<String, Any?>) = reply(true, message, type, kv)
    private fun refuse(message: String, type: String = "generic", vararg kv: Pair<String, Any?>): Nothing = throw Refusal(fail(message, type, *kv))
    private fun reply(error: Boolean, message: String?, type: String?, kv: Array<out Pair<String, Any?>>) =
        Reply(200, obj("error" to error, "message" to message, "error_type" to type, *kv).toString())

    private fun obj(vararg kv: Pair<String, Any?>) = JsonObject().also { o -> kv.forEach { (k, v) -> o.add(k, v as? JsonElement ?: gson.toJsonTree(v)) } }
    private fun round(d: Double) = Math.round(d * 100) / 100.0
    private fun ms(day: String?, end: Boolean = false) =
        LocalDate.parse(day).plusDays(if (end) 1 else 0).atStartOfDay(zone).toInstant().toEpochMilli() - (if (end) 1 else 0)
    // Dates (Order.date, Voucher.end_date) go out in ISO 8601, which Gson reads whatever date pattern it is given.
    private fun iso(t: Long) = Instant.ofEpochMilli(t).truncatedTo(ChronoUnit.SECONDS).toString()

    private fun JsonObject.el(vararg k: String) = k.firstNotNullOfOrNull { get(it)?.takeUnless { e -> e.isJsonNull } }
    private fun JsonObject.str(vararg k: String) = el(*k)?.asString
    private fun JsonObject.dbl(vararg k: String) = str(*k)?.toDoubleOrNull() ?: 0.0
    private fun JsonObject.long(vararg k: String) = dbl(*k).toLong()
    private fun JsonObject.int(vararg k: String) = long(*k).toInt()
    private fun JsonObject.bool(vararg k: String) = el(*k)?.asString.let { it == "true" || it == "1" }
    private fun JsonObject.arr(k: String) = get(k)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
    private fun JsonArray.objs() = map { it.asJsonObject }
}
