/*
 * Shows the user's saved addresses in a list and lets them edit, delete or mark one as default.
 * The view model supplies the address list and a loading flag, which this screen observes, and the
 * list is fetched again on every resume. The adapter reports taps back through the listener
 * methods. When the launching intent sets the return-on-select flag, picking an address ends the
 * screen and hands that address id back to the caller instead of opening the editor.
 */
package ro.obrinia.account.myaccount.myaddresses

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import ro.obrinia.account.R
import ro.obrinia.account.adapters.AddressesAdapter
import ro.obrinia.account.databinding.MyAddressessActivityBinding
import ro.obrinia.account.listeners.AddressesListener
import ro.obrinia.account.myaccount.addaddress.AddAddressActivity
import ro.obrinia.core.room.entities.Address
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.utils.viewBinding

@AndroidEntryPoint
class MyAddressesActivity : Hilt_MyAddressesActivity(R.layout.my_addressess_activity),
    AddressesListener {
    /**
     * Stays false unless the intent carries the flag. When true, onAddressSelected and
     * setAsDefaultAddress return the address id to the caller instead of editing or saving it.
     */
    private var returnOnSelected: Boolean = false

    private val viewModel: MyAddressesViewModel by viewModels()
    private val viewBinding: MyAddressessActivityBinding by viewBinding(
        MyAddressessActivityBinding::bind
    )
    private val adapter: AddressesAdapter by lazy {
        AddressesAdapter(this)
    }
    /**
     * Built once and reused for every loading cycle. The user cannot cancel it, so only the
     * loading observer hides it.
     */
    private val loadingDialog: MaterialDialog by lazy {
        MaterialDialog(this).icon(R.drawable.ic_mancacios).message(R.string.please_wait)
            .title(R.string.loading).cancelable(false).cancelOnTouchOutside(false).noAutoDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra(Constants.RETURN_ON_SELECT)) {
            returnOnSelected = intent.getBooleanExtra(Constants.RETURN_ON_SELECT, false)
        }
        setSupportActionBar(viewBinding.topAppBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        setupRecyclerView()
        // Each emission gives the adapter a new mutable copy of the list, so later local removals
        // leave the observed list alone. An empty list hides the RecyclerView and shows the
        // placeholder view.
        viewModel.addresses.observe(this) {
            adapter.addresses = it.toMutableList()
            if (it.isEmpty()) {
                viewBinding.addressess.visibility = View.GONE
                viewBinding.noAddressesView.visibility = View.VISIBLE
            } else {
                viewBinding.noAddressesView.visibility = View.GONE
                viewBinding.addressess.visibility = View.VISIBLE
            }
        }

        viewBinding.addAddress.setOnClickListener {
            startActivity(Intent(this, AddAddressActivity::class.java))
        }

        viewModel.loading.observe(this) {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
    }

    private fun setupRecyclerView() {
        viewBinding.addressess.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        viewBinding.addressess.setHasFixedSize(true)
        viewBinding.addressess.adapter = adapter
        // Scrolling down (dy > 0) hides the add button and scrolling up shows it. A dy of 0 leaves
        // the button as it is.
        viewBinding.addressess.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    viewBinding.addAddress.hide()
                } else if (dy < 0) {
                    viewBinding.addAddress.show()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in onCreate reloads the list after returning from
        // AddAddressActivity, so added or edited addresses show up.
        viewModel.fetchAddresses()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up finishes the screen, but the call still goes to super, whose result is returned.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * In picker mode a tap acts like marking the address as default, which returns it. Otherwise
     * the editor opens with the address id.
     */
    override fun onAddressSelected(address: Address) {
        if (returnOnSelected) {
            setAsDefaultAddress(address)
        } else {
            val intent = Intent(this, AddAddressActivity::class.java)
            intent.putExtra(Constants.ADDRESS_ID, address.id)
            startActivity(intent)
        }
    }

    /**
     * The adapter is updated first so the list shows the new default at once. In picker mode the
     * view model is not called: only the id is returned with RESULT_OK and the screen finishes.
     */
    override fun setAsDefaultAddress(address: Address) {
        adapter.setDefaultAddress(address)
        if (returnOnSelected) {
            val intent = Intent()
            intent.putExtra(Constants.ADDRESS_ID, address.id)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            viewModel.setDefaultAddress(address)
        }
    }

    override fun onDeleteAddressClicked(address: Address) {
        MaterialDialog(this).apply {
            icon(R.drawable.ic_mancacios)
            title(R.string.delete_address)
            message(R.string.confirm_delete_address)
            positiveButton(R.string.i_am_sure) {
                it.dismiss()
                // The item is removed from the adapter before the view model's delete call so the
                // list changes immediately. The snackbar is anchored to the add button.
                adapter.removeAddress(address)
                viewModel.deleteAddress(address)
                Snackbar.make(viewBinding.addAddress, R.string.address_deleted, Snackbar.LENGTH_LONG)
                    .show()
            }
            negativeButton(R.string.cancel) {
                it.dismiss()
            }
        }.show()
    }
}
