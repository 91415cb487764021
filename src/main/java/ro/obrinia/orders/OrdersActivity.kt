/*
 * Shows the stored orders in a divided list, refreshing them from OrdersViewModel each time the
 * activity resumes. While the view model's loading LiveData is true, a blocking dialog is shown.
 * If the result is empty, a placeholder replaces the list. Tapping an order opens its URI with
 * ACTION_VIEW.
 */
package ro.obrinia.orders

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import com.afollestad.materialdialogs.MaterialDialog
import dagger.hilt.android.AndroidEntryPoint
import ro.obrinia.core.room.entities.Order
import ro.obrinia.core.room.entities.getURI
import ro.obrinia.core.utils.viewBinding
import ro.obrinia.orders.adapters.OrdersAdapter
import ro.obrinia.orders.databinding.OrdersActivityBinding
import ro.obrinia.orders.interfaces.OrdersListener

@AndroidEntryPoint
class OrdersActivity : Hilt_OrdersActivity(R.layout.orders_activity), OrdersListener {

    private val viewBinding by viewBinding(OrdersActivityBinding::bind)
    private val viewModel: OrdersViewModel by viewModels()
    /**
     * Built with the activity itself, which implements OrdersListener, so taps on rows arrive in
     * onOrderClicked.
     */
    private val adapter by lazy {
        OrdersAdapter(this)
    }
    /**
     * The dialog is non-cancelable and never dismisses itself, so it stays up until the loading
     * observer or onDestroy closes it.
     */
    private val loadingDialog by lazy {
        MaterialDialog(this).icon(R.drawable.ic_mancacios)
            .message(R.string.please_wait)
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .noAutoDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(viewBinding.topAppBar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        viewBinding.ordersList.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        viewModel.loading.observe(this) {
            if (it)
                loadingDialog.show()
            else
                loadingDialog.dismiss()
        }
        viewBinding.ordersList.adapter = adapter
    }

    override fun onResume() {
        super.onResume()

        // Reloading in onResume rather than onCreate refreshes the list whenever the user comes
        // back, for example from the screen opened by onOrderClicked.
        viewModel.getOrders { orders ->
            adapter.clearAll()
            // The adapter is cleared before the visibility switch, so rows from an earlier resume
            // never stay behind, even when the new list is empty.
            if (orders.isEmpty()) {
                viewBinding.noOrdersView.isVisible = true
                viewBinding.ordersList.isVisible = false
            } else {
                viewBinding.noOrdersView.isVisible = false
                viewBinding.ordersList.isVisible = true
            }
            adapter.add(orders)
        }
    }

    override fun onDestroy() {
        // Closes the dialog so it does not outlive the activity's window.
        loadingDialog.dismiss()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's home button simply finishes this activity.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onOrderClicked(order: Order) {
        val i = Intent(Intent.ACTION_VIEW, order.getURI())
        i.data = order.getURI()
        startActivity(i)
    }
}
