/*
 * Shows a searchable list of stores and returns the chosen store's id to the caller. Search text
 * reaches the view model from typing, from the keyboard's search action and from onResume, and
 * each list the view model emits replaces the adapter's data. A StoreListener selection puts the
 * store id under Constants.STORE_ID with RESULT_OK and closes the screen.
 */
package ro.obrinia.cart.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import ro.obrinia.cart.R
import ro.obrinia.cart.adapters.StoreAdapter
import ro.obrinia.cart.databinding.SelectStoreActivityBinding
import ro.obrinia.cart.interfaces.StoreListener
import ro.obrinia.cart.viewmodels.SelectStoreViewModel
import ro.obrinia.core.room.entities.Store
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.utils.viewBinding

@AndroidEntryPoint
class SelectStoreActivity : Hilt_SelectStoreActivity(R.layout.select_store_activity), StoreListener {

    private val viewBinding by viewBinding(SelectStoreActivityBinding::bind)

    private val viewModel: SelectStoreViewModel by viewModels()

    // Stores are selectable unless the caller explicitly passes canSelect = false
    private val storesAdapter by lazy {
        // The hasExtra check matters because getBooleanExtra defaults to false, which would
        // disable selection whenever the extra is missing. With no extra the result is true, and
        // with canSelect=false it is false.
        val canSelect = if (intent.hasExtra("canSelect")) {
            intent.getBooleanExtra("canSelect", false)
        } else {
            true
        }
        StoreAdapter(this, canSelect)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(viewBinding.topAppBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        viewBinding.stores.apply {
            setHasFixedSize(true)
            adapter = storesAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        // Each emission replaces the adapter's whole list, and the observer stops with this
        // activity's lifecycle.
        viewModel.stores.observe(this) {
            storesAdapter.stores = it
        }
        // setText(null) also fires afterTextChanged, so the view model first gets an empty string
        // and then null from the next line.
        viewBinding.searchTIL.setEndIconOnClickListener {
            viewBinding.searchField.setText(null)
            viewModel.searchStores(null)
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(it.windowToken, 0)
        }
        viewBinding.searchField.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Every edit re-runs the search with the field's full current text.
                viewModel.searchStores(viewBinding.searchField.text.toString())
            }
        })
        viewBinding.searchField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.searchStores(viewBinding.searchField.text.toString())
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-queries on each resume so the list matches whatever text the field currently holds.
        viewModel.searchStores(viewBinding.searchField.text?.toString())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // No result is set here, so the caller receives RESULT_CANCELED.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStoreSelected(store: Store) {
        val result = Intent()
        result.putExtra(Constants.STORE_ID, store.id)
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}
