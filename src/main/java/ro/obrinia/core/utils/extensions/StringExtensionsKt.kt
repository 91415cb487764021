/*
 * Hashes strings to MD5 hex, checks emails and phones, and gives phone numbers two display forms.
 * It also parses yyyy-MM-dd HH:mm:ss text into dates and strips five accented capitals. The phone
 * helpers parse with RO as the default region, so a number without a country code is read as
 * Romanian. A parse failure gives false or an empty string.
 */
package ro.obrinia.core.utils.extensions

import android.text.TextUtils
import android.util.Patterns
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.security.MessageDigest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

val String.md5 : String
    get() {
        // toByteArray uses UTF-8, so the same text hashes the same on every device.
        return MessageDigest.getInstance("MD5").digest(this.toByteArray()).toHex
    }

val ByteArray.toHex : String
    get() {
        // %02x pads to two digits and prints negative bytes as unsigned, so -1 gives ff and the
        // result is always twice the array length.
        return this.joinToString(separator = ""){ eachByte -> "%02x".format(eachByte) }
    }

fun String.isEmailValid(): Boolean {
    return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun String.isPhoneValid() : Boolean {
    return try {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        val test = phoneNumberUtil.parse(this, "RO")
        val cute = test.nationalNumber.toString()
        // Only nine-digit national numbers that start with 7 match.
        Regex("7(?:[0-9]\\d{2}|99\\d)\\d{5}").matches(cute)
    } catch (e: NumberParseException) {
        e.printStackTrace()
        false
    }
}

val String.formattedPhoneNumber : String
    get() {
        return try {
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            val test = phoneNumberUtil.parse(this, "RO")
            val cute = phoneNumberUtil.format(test, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
            cute.replace(" ","")
        } catch (e: NumberParseException) {
            e.printStackTrace()
            ""
        }
    }

@JvmName("formattedPhoneNumberOf") fun String.getFormattedPhoneNumber(): String = formattedPhoneNumber

val String.formattedNicePhoneNumber : String
    get() {
        return try {
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            val test = phoneNumberUtil.parse(this, "RO")
            val cute = phoneNumberUtil.format(test, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
            cute
        } catch (e: NumberParseException) {
            e.printStackTrace()
            ""
        }
    }

val String.date : Date?
    get() {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        return try {
            // Parsing starts at the beginning of the text and ignores anything after the match,
            // and any parse failure gives null.
            sdf.parse(this)
        } catch (e : ParseException) {
            null
        }
    }

@JvmName("dateOf") fun String.getDate(): Date? = date

val String.withoutDiacritics : String
    get() {
        var input = this.uppercase(Locale.ROOT)
        input = input.replace("\u0102","A")
        input = input.replace("\u00C2","A")
        input = input.replace("\u021A","T")
        input = input.replace("\u0218","S")
        input = input.replace("\u00CE","I")
        // Lowercasing and then capitalizing leaves only the first character upper case, so "ION
        // POP" becomes "Ion pop".
        input = input.lowercase(Locale.ROOT).capitalize(Locale.ROOT)
        return input
    }
