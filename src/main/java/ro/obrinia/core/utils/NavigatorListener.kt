/*
 * Navigation callbacks: show a fragment, optionally on the back stack, or open orders or the
 * product list.
 */
package ro.obrinia.core.utils

import androidx.fragment.app.Fragment

interface NavigatorListener {
    fun navigateTo(fragment : Fragment, addToBackStack : Boolean)
    fun navigateToOrders()
    fun navigateToProductList()
}
