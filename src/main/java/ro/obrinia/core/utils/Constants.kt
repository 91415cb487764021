package ro.obrinia.core.utils

import android.net.Uri

object Constants {
    // URLs
    val BASE_URL = "https://app.sampleeatery.example/api2/index.php/"

    /**
     * Computed on every read rather than stored once.
     */
    val NETOPIA_URL
        get() = BASE_URL + "netopia/"

    val TERMS_AND_CONDITIONS = "https://www.sampleeatery.example/index.php/termeni-si-conditii?hideShell=true"
    val ALERGENS_PDF_URL = "https://cms.sampleeatery.example/wp-content/uploads/2023/10/02.10-bt.Sample-Eatery-informatii-despre-ingrediente-alergeni-gramaje-produse.pdf"

    val TAG = "SampleEatery"
    val LOGIN_TYPE_EXTRA = "LoginType"
    val PRODUCT_ID = "ProductID"
    val ADDRESS_ID = "AddressID"
    val STORE_ID = "StoreID"
    val CART_ID = "CartID"

    val RESET_PASSWORD_TOKEN = "ResetPasswordToken"

    val MENU_CATEGORY_ID = 999L
    val TOPPINGS_OPTION_ID = 9999L
    val MENU_CATEGORY_NAME = "Meniu"
    val SIZE_OPTION_NAME = "Marime"
    val RECOMENDED_TOPPINGS_SIZE = 9

    val RETURN_ON_SELECT = "ReturnOnSelect"

    val CALL_CENTER = "0370000000"

    val CURRENCY = "RON"

    object SharedPreferences {
        val Name = "ObriNiaSharedPref"
        /**
         * Key strings; changing one no longer matches values saved under the old text.
         */
        object Keys {
            val Comment = "Comment"

            val Closed = "Closed"
            val MinOrder = "MinOrder"
            val MinOrderDisclaimer = "MinOrderDisclaimer"
            val ClosedMessage = "ClosedMessage"
            val Schedule = "Schedule"
            val PhoneNumbers = "PhoneNumbers"

            val UpdatedMenu = "UpdatedMenu"

            val ORDER_STATUS_NOTIFICATIONS = "OrderStatusNotifications"
            val PROMOTIONS_NOTIFICATIONS = "PromotionsNotifications"
            val CART_ABANDON_NOTIFICATIONS = "CartAbandonNotifications"

            val SPLASH_SEEN = "SplashSeen"
            val COUNTY_ID = "CountyId"
            val CITY_ID = "CityId"
            val LANGUAGE = "Language"

            val ACCESS_TOKEN = "AccessToken"

            val TipsThreshold1 = "TipsThreshold1"
            val TipsThreshold2 = "TipsThreshold2"
            val TipsThreshold3 = "TipsThreshold3"
            val TipsMaxPercentage = "TipsMaxPercentage"
            val TipsMaxAbsolute = "TipsMaxAbsolute"

            val LoyaltyEarn = "LoyaltyEarn"
            val LoyaltyExpirationDays = "LoyaltyExpirationDays"
            val LoyaltyMaximSpend = "LoyaltyMaximSpend"
            val LoyaltyMinimRequiredPoints = "LoyaltyMinimRequiredPoints"
            val LoyaltySpend = "LoyaltySpend"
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
        /**
         * Android identifies a notification channel by this id; the name and description are what
         * users see in system settings.
         */
        const val CHANNEL_ID = "JP"
        const val CHANNEL_NAME = "Sample Eatery"
        const val CHANNEL_DESCRIPTION = "Sample Eatery Notifications"
    }

    object DeepLink {
        val DefaultScheme = "obrinia"
        val DefaultHost = "app"

        val ProductDetail = "openProductDetail"
        val ResetPassword = "resetpassword"
        val QrCode = "qrcode"
        val Category = "produse"
        val Search = "search"

        val Cart = Uri.parse("${DefaultScheme}://${DefaultHost}/openCart/")
        val Orders = Uri.parse("${DefaultScheme}://${DefaultHost}/openOrders/")
        val Feedback = Uri.parse("${DefaultScheme}://${DefaultHost}/openFeedback/")
        fun getNetopiaURI(id: Long?): Uri {
            return Uri.parse("${DefaultScheme}://${DefaultHost}/netopia/${id}")
        }
    }

    val REQUEST_REVIEW = "RequestReview"
    val GIFTCARD_PURCHASE = "GiftCardPurchase"
    val REQUEST_FEEDBACK = "RequestFeedback"
    val OPEN_PAYMENT = "OpenPayment"
    val GO_TO_PRODUCTS = "GoToProducts"

    val PROMOTION_CODE = "PromotionCode"

    /**
     * Each code must stay distinct so returned results can be told apart.
     */
    object RequestCodes {
        const val UPDATE_REQUIRED = 120
        const val NETOPIA_PAYMENT = 130
    }

    enum class Orientation {
        HORIZONTAL,
        VERTICAL
    }
}
