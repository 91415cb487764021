/*
 * Collects fixed strings, IDs and URIs shared across the app. Nested objects group preference
 * keys, analytics fields, the notification channel, deep links and request codes. Plain vals are
 * set once, when the object is first used. NETOPIA_URL instead rereads NetworkModule.baseUrl on
 * each access and appends netopia/ with no separator, so that base must end in a slash.
 */
package ro.obrinia.core.utils

import android.net.Uri
import ro.obrinia.core.dagger.module.NetworkModule

/**
 * Members without const compile to getters, so Java callers reach them through Constants.INSTANCE.
 * The const vals in the nested objects are inlined at compile time instead.
 */
object Constants {
    // URLs
    val BASE_URL = "https://app.sampleeatery.example/api2/index.php/"

    /**
     * Computed on every read rather than stored once; it lies on the backend that Retrofit calls.
     */
    val NETOPIA_URL
        get() = NetworkModule.baseUrl + "netopia/"

    val TERMS_AND_CONDITIONS = "https://www.sampleeatery.example/index.php/termeni-si-conditii?hideShell=true"
    val ALERGENS_PDF_URL = "https://cms.sampleeatery.example/wp-content/uploads/2023/10/02.10-bt.Sample-Eatery-informatii-despre-ingrediente-alergeni-gramaje-produse.pdf"

    val TAG = "SampleEatery"
    val LOGIN_TYPE_EXTRA = "LoginType"
    val PRODUCT_ID = "ProductID"
    val ADDRESS_ID = "AddressID"
    val STORE_ID = "StoreID"
    val CART_ID = "CartID"

    val RESET_PASSWORD_TOKEN = "ResetPasswordToken"

    /**
     * Declared as Longs, so they compare with Long ids without conversion.
     */
    val MENU_CATEGORY_ID = 999L
    val TOPPINGS_OPTION_ID = 9999L
    val MENU_CATEGORY_NAME = "Meniu"
    val SIZE_OPTION_NAME = "Marime"
    val RECOMENDED_TOPPINGS_SIZE = 9

    val RETURN_ON_SELECT = "ReturnOnSelect"

    /**
     * Kept as a String so the leading zero survives.
     */
    val CALL_CENTER = "0370000000"

    /**
     * ISO 4217 code for the Romanian leu.
     */
    val CURRENCY = "RON"

    object SharedPreferences {
        /**
         * Changing this name or any key string below means values saved under the old string are
         * no longer found.
         */
        val name = "ObriNiaSharedPref"
        object Keys {
            val comment = "Comment"

            val closed = "Closed"
            val minOrder = "MinOrder"
            val minOrderDisclaimer = "MinOrderDisclaimer"
            val closedMessage = "ClosedMessage"
            val schedule = "Schedule"
            val phoneNumbers = "PhoneNumbers"

            val updatedMenu = "UpdatedMenu"

            val ORDER_STATUS_NOTIFICATIONS = "OrderStatusNotifications"
            val PROMOTIONS_NOTIFICATIONS = "PromotionsNotifications"
            val CART_ABANDON_NOTIFICATIONS = "CartAbandonNotifications"

            val SPLASH_SEEN = "SplashSeen"
            val COUNTY_ID = "CountyId"
            val CITY_ID = "CityId"
            val LANGUAGE = "Language"

            val ACCESS_TOKEN = "AccessToken"

            val tipsThreshold1 = "TipsThreshold1"
            val tipsThreshold2 = "TipsThreshold2"
            val tipsThreshold3 = "TipsThreshold3"
            val tipsMaxPercentage = "TipsMaxPercentage"
            val tipsMaxAbsolute = "TipsMaxAbsolute"

            val loyaltyEarn = "LoyaltyEarn"
            val loyaltyExpirationDays = "LoyaltyExpirationDays"
            val loyaltyMaximSpend = "LoyaltyMaximSpend"
            val loyaltyMinimRequiredPoints = "LoyaltyMinimRequiredPoints"
            val loyaltySpend = "LoyaltySpend"
            val LoyaltyBalance = "LoyaltyBalance"

            val GDPR_NOTIFICATIONS = "GDPR_NOTIFICATIONS"
            val GDPR_EMAIL = "GDPR_EMAIL"
            val GDPR_SMS = "GDPR_SMS"

            val ASKED_NOTIFICATIONS_PERMISSION = "ASKED_NOTIFICATIONS_PERMISSION"
        }
    }

    object Analytics {
        const val NAME = "Name"

        const val EMAIL = "Email"
        const val PHONE = "Phone"
    }

    object Notifications {
        const val CHANNEL_ID = "JP"
        const val CHANNEL_NAME = "Sample Eatery"
        const val CHANNEL_DESCRIPTION = "Sample Eatery Notifications"
    }

    object DeepLink {
        val defaultScheme = "obrinia"
        val defaultHost = "app"

        /**
         * Bare names, not parsed Uris like the three built below.
         */
        val productDetail = "openProductDetail"
        val resetPassword = "resetpassword"
        val QrCode = "qrcode"
        val category = "produse"
        val search = "search"

        val cart = Uri.parse("${defaultScheme}://${defaultHost}/openCart/")
        val orders = Uri.parse("${defaultScheme}://${defaultHost}/openOrders/")
        val feedback = Uri.parse("${defaultScheme}://${defaultHost}/openFeedback/")
        fun getNetopiaURI(id: Long?): Uri {
            return Uri.parse("${defaultScheme}://${defaultHost}/netopia/${id}")
        }
    }

    val REQUEST_REVIEW = "RequestReview"
    val GIFTCARD_PURCHASE = "GiftCardPurchase"
    val REQUEST_FEEDBACK = "RequestFeedback"
    val OPEN_PAYMENT = "OpenPayment"
    val GO_TO_PRODUCTS = "GoToProducts"

    val PROMOTION_CODE = "PromotionCode"

    object RequestCodes {
        const val UPDATE_REQUIRED = 120
        const val NETOPIA_PAYMENT = 130
    }

    enum class Orientation {
        HORIZONTAL,
        VERTICAL
    }
}
