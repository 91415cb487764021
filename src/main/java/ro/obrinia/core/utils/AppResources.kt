/*
 * Wraps an injected Context so callers can look up strings, colors and drawables by resource id
 * without holding a Context themselves.
 */
package ro.obrinia.core.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import javax.inject.Inject

class AppResources @Inject constructor(private val context: Context) {
    fun getString(@StringRes id: Int): String {
        return context.resources.getString(id)
    }

    fun getColor(@ColorRes id: Int): Int {
        return ContextCompat.getColor(context, id)
    }

    /**
     * Returns null when ContextCompat cannot load the drawable.
     */
    fun getDrawable(@DrawableRes id: Int): Drawable? {
        return ContextCompat.getDrawable(context, id)
    }

    fun context(): Context {
        return context
    }
}
