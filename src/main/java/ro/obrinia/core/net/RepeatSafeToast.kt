package ro.obrinia.core.net

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Shows a toast, but not again while the same one is still showing.
 */
object RepeatSafeToast {
    private var shownRes: Int? = null
    private var shownUntil = 0L

    fun show(context: Context, @StringRes res: Int) {
        val now = System.currentTimeMillis()
        if (shownRes == res && now < shownUntil) return
        shownRes = res
        shownUntil = now + 2000 // Toast.LENGTH_SHORT lasts about two seconds
        Toast.makeText(context, res, Toast.LENGTH_SHORT).show()
    }
}
