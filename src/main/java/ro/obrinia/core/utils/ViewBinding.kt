/*
 * Lazy view-binding delegates: the activity version binds its content root once and keeps it in
 * the delegate. The fragment version stores the binding as a tag on the fragment's view.
 */
package ro.obrinia.core.utils

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> FragmentActivity.viewBinding(
    bind: (view: View) -> T,
): Lazy<T> = object : Lazy<T> {
    private var binding: T? = null

    override fun isInitialized(): Boolean = binding != null

    // The first read binds and caches, and later reads return that same instance.
    override val value: T
        get() {
            return binding ?: bind(getContentView()).also {
                binding = it
            }
        }

    // Child 0 of the content frame is the layout root set by setContentView. If that child is
    // missing, this throws.
    private fun getContentView() = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
        ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
}

@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> Fragment.viewBinding(
    bind: (view: View) -> T,
): ReadOnlyProperty<Fragment, T> = object : ReadOnlyProperty<Fragment, T> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // The property name's hash is the tag key, so each property has its own slot. A recreated
        // view has no tag, so it gets a fresh binding.
        val tagId = property.name.hashCode()
        var viewBinding = requireView().getTag(tagId) as? ViewBinding
        if (viewBinding == null) {
            viewBinding = bind(requireView())
            requireView().setTag(tagId, viewBinding)
        }
        return viewBinding as T
    }
}
