/*
 * Lists the user's vouchers and lets a code be applied, either by tapping a voucher or by typing
 * one into a dialog. The list is fetched from the view model each time the screen resumes, and a
 * loading flag drives a blocking dialog. When the activity is started with the return-on-select
 * extra, a chosen code is sent back to the caller as a result. Otherwise the view model applies
 * the code, and its callback either adds products straight to the cart with a confirmation dialog
 * or opens a picker for products that need a choice. The picker reports back through
 * onPromotionProductSelected.
 */
package ro.obrinia.account.myaccount.myvouchers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import dagger.hilt.android.AndroidEntryPoint
import ro.obrinia.account.R
import ro.obrinia.account.adapters.VouchersAdapter
import ro.obrinia.account.databinding.MyVouchersActivityBinding
import ro.obrinia.account.listeners.PromotionProductListener
import ro.obrinia.account.listeners.VouchersListener
import ro.obrinia.account.ui.PromotionProduct
import ro.obrinia.core.room.entities.Product
import ro.obrinia.core.room.entities.getNameTranslated
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.utils.DialogsManager
import ro.obrinia.core.utils.viewBinding

@AndroidEntryPoint
class MyVouchersActivity : Hilt_MyVouchersActivity(R.layout.my_vouchers_activity), VouchersListener, PromotionProductListener {

    /**
     * True only when the launching intent carries RETURN_ON_SELECT set to true; applyCode reads it
     * to choose between returning the code and applying it here.
     */
    private var returnOnSelected = false

    private val viewModel by viewModels<MyVouchersViewModel>()

    private val viewBinding by viewBinding(MyVouchersActivityBinding::bind)

    private val adapter by lazy {
        VouchersAdapter(this)
    }

    /**
     * The user cannot close this dialog by tapping, so only the loading observer below dismisses
     * it.
     */
    private val loadingDialog by lazy {
        MaterialDialog(this)
            .icon(R.drawable.ic_mancacios)
            .message(R.string.please_wait)
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .noAutoDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The add-discount button appears whenever the extra is present, even if its value is
        // false.
        if(intent.hasExtra(Constants.RETURN_ON_SELECT)) {
            returnOnSelected = intent.getBooleanExtra(Constants.RETURN_ON_SELECT, false)
            viewBinding.addDiscount.visibility = View.VISIBLE
        }

        setSupportActionBar(viewBinding.topAppBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        setupRecyclerView()

        viewModel.vouchers.observe(this) {
            adapter.vouchers = it!!

            // The empty-state view is shown only once loading is known to be false, so an empty
            // list during a fetch keeps the list visible.
            if(it.isEmpty() && viewModel.loading.value == false) {
                viewBinding.vouchers.visibility = View.GONE
                viewBinding.noVouchersView.visibility = View.VISIBLE
            } else {
                viewBinding.vouchers.visibility = View.VISIBLE
                viewBinding.noVouchersView.visibility = View.GONE
            }
        }

        viewModel.loading.observe(this) {
            // A null loading value would throw here.
            when(it!!) {
                true -> loadingDialog.show()
                else -> loadingDialog.dismiss()
            }
        }

        viewBinding.addDiscount.setOnClickListener {
            showAddDiscountDialog()
        }
    }

    private fun setupRecyclerView() {
        viewBinding.vouchers.setHasFixedSize(true)
        viewBinding.vouchers.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume refreshes the list after returning from other screens, not just
        // on first creation.
        viewModel.fetchVouchers()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // After finishing, the item is still passed to the superclass.
        if(item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reached both from the adapter through VouchersListener and from the typed-code dialog.
     */
    override fun applyCode(code: String) {
        if(returnOnSelected) {
            val intent = Intent()
            intent.putExtra(Constants.PROMOTION_CODE, code)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            applyPromotionCode(code, false)
        }
    }

    private fun applyPromotionCode(promotionCode: String, returnOnSelect: Boolean) {
        // An error dialog and product handling can both happen for one call. If no products come
        // back, the list is only redrawn.
        viewModel.applyPromotionCode(promotionCode) { error, productsToBeAdded ->
            if (error != null) {
                val title = resources.getString(R.string.atention)
                DialogsManager.showGenericDialog(this, title, error, R.string.close) {}
            }

            if (productsToBeAdded.isNotEmpty()) {
                productsToBeAdded.forEach { product ->
                    if (!product.askToSelect) {
                        viewModel.addProductToCart(product)
                        productAddedToCart(product)
                    } else {
                        productWillBeAdded(product)
                    }
                }
            } else {
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun productAddedToCart(product: Product) {
        adapter.notifyDataSetChanged()
        MaterialDialog(this)
            .icon(R.drawable.ic_mancacios)
            .message(text = resources.getString(R.string.promotion_product_added, product.getNameTranslated()))
            .title(R.string.promotion)
            .positiveButton(R.string.close, click = {
                it.dismiss()
            })
            .show()
    }

    private fun productWillBeAdded(product: Product) {
        // The fragment tag is the literal text "javaClass".
        PromotionProduct.newInstance(product, this)
            .show(supportFragmentManager, "javaClass")
    }

    private fun showAddDiscountDialog() {
        MaterialDialog(this).show {
            icon(R.drawable.ic_mancacios)
            title(R.string.add_discount_code)
            // Because allowEmpty is true, an empty string can reach applyCode.
            input(inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS, allowEmpty = true) { dialog, text ->
                applyCode(text.toString())
                dialog.dismiss()
            }
            positiveButton(R.string.add_discount_code)
            negativeButton(R.string.cancel)
        }
    }

    /**
     * Called when the user picks a product in the picker. It shows the added-product dialog and
     * redraws the list. It makes no addProductToCart call of its own, unlike the direct path in
     * applyPromotionCode.
     */
    override fun onPromotionProductSelected(product: Product) {
        productAddedToCart(product)
        adapter.notifyDataSetChanged()
    }
}
