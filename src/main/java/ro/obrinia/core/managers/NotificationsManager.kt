/*
 * Reads and writes notification-related boolean flags in one private SharedPreferences file whose
 * name comes from Constants. Each getter opens that file and reads one key with a fixed default.
 * Each setter opens it and commits one key synchronously. The defaults differ by group: the
 * permission-asked flag and the three GDPR consent flags read false until set, while the
 * order-status, cart-abandon and promotional push flags read true. No value is cached in memory,
 * so a setter's value is what the next getter on the same key returns.
 */
package ro.obrinia.core.managers

import android.content.Context
import ro.obrinia.core.utils.Constants

object NotificationsManager {

    /**
     * Returns false until setAskedNotificationsPermission has stored a value, so a fresh install
     * counts as never asked.
     */
    fun askedNotificationsPermission(context: Context): Boolean {
        val prefs =
            context.getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
        return prefs.getBoolean(Constants.SharedPreferences.Keys.ASKED_NOTIFICATIONS_PERMISSION, false)
    }

    /**
     * The GDPR consent getters default to false, so a user who never made a choice is treated as
     * not consenting.
     */
    fun isGDPRNotificationsEnabled(context: Context): Boolean {
        val prefs =
            context.getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
        return prefs.getBoolean(Constants.SharedPreferences.Keys.GDPR_NOTIFICATIONS, false)
    }

    fun isGDPREmailEnabled(context: Context): Boolean {
        val prefs =
            context.getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
        return prefs.getBoolean(Constants.SharedPreferences.Keys.GDPR_EMAIL, false)
    }

    fun isGDPRSmsEnabled(context: Context): Boolean {
        val prefs =
            context.getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
        return prefs.getBoolean(Constants.SharedPreferences.Keys.GDPR_SMS, false)
    }

    fun setGDPRNotifications(context: Context, enabled: Boolean) {
        val prefs =
            context.getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
        prefs.edit().apply {
            putBoolean(Constants.SharedPreferences.Keys.GDPR_NOTIFICATIONS, enabled)
            // commit() writes synchronously and blocks the calling thread until the write
            // finishes, unlike apply(); its success result is ignored.
            commit()
        }
    }

    fun setAskedNotificationsPermission(context: Context, asked: Boolean) {
        val prefs =
            context.getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
        prefs.edit().apply {
            putBoolean(Constants.SharedPreferences.Keys.ASKED_NOTIFICATIONS_PERMISSION, asked)
            commit()
        }
    }

    fun setGDPREmail(context: Context, enabled: Boolean) {
        val prefs =
            context.getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
        prefs.edit().apply {
            putBoolean(Constants.SharedPreferences.Keys.GDPR_EMAIL, enabled)
            commit()
        }
    }

    fun setGDPRSms(context: Context, enabled: Boolean) {
        val prefs =
            context.getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
        prefs.edit().apply {
            putBoolean(Constants.SharedPreferences.Keys.GDPR_SMS, enabled)
            commit()
        }
    }

    /**
     * Defaults to true, so order-status pushes count as enabled until
     * setStatusPushNotificationsEnabled stores false.
     */
    fun isStatusPushNotificationsEnabled(context: Context): Boolean {
        val prefs =
            context.getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
        return prefs.getBoolean(Constants.SharedPreferences.Keys.ORDER_STATUS_NOTIFICATIONS, true)
    }

    fun isCartAbandonNotificationsEnabled(context: Context): Boolean {
        val prefs =
            context.getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
        return prefs.getBoolean(Constants.SharedPreferences.Keys.CART_ABANDON_NOTIFICATIONS, true)
    }

    fun isPromotionalPushNotificationEnabled(context: Context): Boolean {
        val prefs =
            context.getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
        return prefs.getBoolean(Constants.SharedPreferences.Keys.PROMOTIONS_NOTIFICATIONS, true)
    }

    fun setStatusPushNotificationsEnabled(context: Context, enabled: Boolean) {
        val prefs =
            context.getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
        prefs.edit().apply {
            putBoolean(Constants.SharedPreferences.Keys.ORDER_STATUS_NOTIFICATIONS, enabled)
            commit()
        }
    }

    /**
     * The setter and getter names differ here, but both use the CART_ABANDON_NOTIFICATIONS key, so
     * this value is what isCartAbandonNotificationsEnabled reads.
     */
    fun setCartAbandonPushNotificationsEnabled(context: Context, enabled: Boolean) {
        val prefs =
            context.getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
        prefs.edit().apply {
            putBoolean(Constants.SharedPreferences.Keys.CART_ABANDON_NOTIFICATIONS, enabled)
            commit()
        }
    }

    /**
     * Writes the PROMOTIONS_NOTIFICATIONS key that isPromotionalPushNotificationEnabled reads,
     * where an unset key reads as true.
     */
    fun setPromotionalPushNotificationsEnabled(context: Context, enabled: Boolean) {
        val prefs =
            context.getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
        prefs.edit().apply {
            putBoolean(Constants.SharedPreferences.Keys.PROMOTIONS_NOTIFICATIONS, enabled)
            commit()
        }
    }
}
