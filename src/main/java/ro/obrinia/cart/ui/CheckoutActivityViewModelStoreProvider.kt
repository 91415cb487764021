/*
 * Supplies the activity's view model store, read from the activity on every call.
 */
package ro.obrinia.cart.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class CheckoutActivityViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
