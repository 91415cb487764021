/*
 * Shows the orders that earned loyalty points, with a blocking loading dialog driven by the view
 * model's loading flag. onCreate sets up the toolbar, the terms link, the list divider and
 * adapter, and the loading observer. onResume asks the view model for orders on each resume, and
 * its callback refills the adapter and switches between the empty view and the list.
 */
package ro.obrinia.account.myaccount.loyaltypoints

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.afollestad.materialdialogs.MaterialDialog
import dagger.hilt.android.AndroidEntryPoint
import ro.obrinia.account.R
import ro.obrinia.account.adapters.OrdersAdapter
import ro.obrinia.account.databinding.LoyaltyPointsActivityBinding
import ro.obrinia.core.utils.viewBinding

@AndroidEntryPoint
class LoyaltyPointsActivity : Hilt_LoyaltyPointsActivity(R.layout.loyalty_points_activity) {

    private val viewBinding by viewBinding(LoyaltyPointsActivityBinding::bind)
    private val viewModel: LoyaltyPointsViewModel by viewModels()

    private val adapter by lazy { OrdersAdapter() }

    /**
     * Built lazily on first show; back presses and outside taps cannot close it, and noAutoDismiss
     * keeps it open until the loading observer dismisses it.
     */
    private val loadingDialog by lazy {
        MaterialDialog(this)
            .icon(res = R.drawable.ic_mancacios)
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

        viewBinding.details.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://www.pizzeria.example/pages/termeni-si-conditii#programul-de-puncte-de-loialitate")
            }

            startActivity(intent)
        }

        viewBinding.ordersList.addItemDecoration(DividerItemDecoration(this, LinearLayout.VERTICAL))

        // The flag starts as true, so the dialog appears as soon as this observer attaches and
        // stays up until the fetch sets the flag to false.
        viewModel.loading.observe(this) {
            if (it) loadingDialog.show() else loadingDialog.dismiss()
        }

        viewBinding.ordersList.adapter = adapter

    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume so the list is refreshed on return; clearing first keeps repeated
        // fetches from stacking duplicate rows.
        viewModel.fetchOrders { orders ->
            adapter.clearAll()

            if (orders.isEmpty()) {
                viewBinding.noOrdersView.visibility = View.VISIBLE
                viewBinding.ordersList.visibility = View.GONE
            } else {
                viewBinding.noOrdersView.visibility = View.GONE
                viewBinding.ordersList.visibility = View.VISIBLE
            }

            adapter.add(orders)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen, and the event still falls through to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

}
