/*
 * Runs the app's main screen, a Hilt-injected activity that swaps fragments into one frame
 * container in response to the bottom bar, toolbar menu items and navigation callbacks from child
 * screens. Incoming intents pass through handleIntent, which sends view intents to handleDeepLink
 * and opens home for anything else. The openCart flag is shared state: any bottom-bar selection
 * clears it, and the cart result sets it before openNotLoggedIn runs. Both result launchers are
 * registered as fields, so registration happens during construction, before the activity starts,
 * as registerForActivityResult requires.
 */
package ro.obrinia.android

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.work.OneTimeWorkRequest
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.obrinia.android.databinding.MainActivityBinding
import ro.obrinia.core.managers.AnalyticsManager
import ro.obrinia.core.managers.LocationManager
import ro.obrinia.core.room.entities.Order
import ro.obrinia.core.room.entities.getURI
import ro.obrinia.core.utils.AppResources
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.utils.NavigatorListener
import ro.obrinia.core.utils.viewBinding
import ro.obrinia.core.worker.SyncLocations
import ro.obrinia.core.worker.SyncProducts
import ro.obrinia.orders.OrdersActivity
import ro.obrinia.orders.adapters.OrdersAdapter
import ro.obrinia.orders.interfaces.OrdersListener

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(R.layout.main_activity),
    BottomNavigationView.OnNavigationItemSelectedListener, NavigatorListener, OrdersListener {

    @Inject
    lateinit var res: AppResources
    /**
     * Set in onCreateOptionsMenu from the cart item's action view, so it stays null until the menu
     * is inflated or when that item has no action view.
     */
    var textCartItemCount: TextView? = null
    var languageImg: ImageView? = null

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Built once per activity instance; a OneTimeWorkRequest describes a single run of the given
     * worker class.
     */
    val generalDataSyncRequest: OneTimeWorkRequest =
        OneTimeWorkRequest.Builder(SyncProducts::class.java).build()
    val locationsDataSyncRequest: OneTimeWorkRequest =
        OneTimeWorkRequest.Builder(SyncLocations::class.java).build()

    val viewModel: MainViewModel by viewModels()
    val viewBinding by viewBinding(MainActivityBinding::bind)
    /**
     * Lazy, so the adapter is created on first access in onCreate, with this activity passed in.
     */
    val ordersAdapter by lazy { OrdersAdapter(this) }

    var openCart: Boolean = false


    /**
     * Only RESULT_OK records consent; a cancelled or failed result leaves the setting unchanged.
     */
    val requestPushNotificationPermissionActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.setPushNotificationGDPR(true)
            }
        }

    val openCartResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // let is used without a safe call, so it also runs when data is null, and the null
                // check below handles that case: an OK result with no data, or with the extra
                // missing or false, takes the else branch.
                result.data.let {
                    if (it != null && it.getBooleanExtra(Constants.GO_TO_PRODUCTS, false)) {
                        openHome()
                    } else {
                        // Set before openNotLoggedIn is called, so the cart is flagged as the
                        // requested destination while that screen opens.
                        openCart = true
                        openNotLoggedIn()
                    }
                }
            }
        }

    var locationNeedToBeSelected: Boolean = false

    /**
     * Only ACTION_VIEW intents go through handleDeepLink, and home opens only when its callback
     * passes true; on false this method opens nothing.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent?.action == Intent.ACTION_VIEW) {
            handleDeepLink {
                if (it) {
                    Log.i("JERRYS-PIZZA","Open Home 1")
                    openHome()
                }
            }
        } else {
            Log.i("JERRYS-PIZZA","Open Home 2")
            openHome()
        }
    }
    /**
     * The new intent replaces getIntent(), which handleDeepLink and hasDeepLink read.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        checkIfNeedsUpdate()

        if (hasDeepLink()) {
            // When a link is present, the loading layout is hidden straight away.
            viewBinding.loadingLayout.visibility = View.GONE
        }
        viewBinding.ordersInProgress.adapter = ordersAdapter
        setupToolbar()
        setupWorkers()
        setupObservers()
        setupActions()
        // Runs last so that toolbar, workers, observers and actions are ready before any
        // navigation happens. A recreated screen opens home again but follows no link twice; the
        // bottom bar keeps no state (saveEnabled is false), so it shows Menu too.
        if (savedInstanceState == null) {
            handleIntent(intent)
        } else {
            openHome()
        }
    }

    /**
     * Any tab clears openCart, and true is returned even for unknown ids, which tells
     * BottomNavigationView to show the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        openCart = false
        when (item.itemId) {
            R.id.account -> {
                openMyAccount()
            }
            R.id.favorites -> {
                openMyFavorites()
            }
            R.id.info -> {
                openInfo()
            }
            R.id.menu -> {
                openHome()
            }
            R.id.search -> {
                openSearch(null)
            }
        }
        return true
    }

    /**
     * The class name serves as both the fragment tag and the back-stack entry name, so a screen
     * can be found by tag or popped by its class name. commit only schedules the transaction, and
     * calling it after the state is saved throws IllegalStateException.
     */
    override fun navigateTo(fragment: Fragment, addToBackStack: Boolean) {
        supportFragmentManager.beginTransaction().replace(
            viewBinding.frameLayout.id,
            fragment,
            fragment.javaClass.name
        ).also {
            if (addToBackStack) {
                it.addToBackStack(fragment.javaClass.name)
            }
            it.commit()
        }
    }

    override fun navigateToOrders() {
        startActivity(Intent(this, OrdersActivity::class.java))
    }

    override fun navigateToProductList() {
        // Highlights the Menu tab before home opens, so the bar matches the screen shown.
        viewBinding.bottomNavigation.selectedItemId = R.id.menu
        openHome()
    }

    // INFLATE THE TOOLBAR MENU.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        val cartItem = menu.findItem(R.id.cart)
        val languageItem = menu.findItem(R.id.language)

        val cartMenuItem = cartItem?.actionView
        val languageMenuItem = languageItem?.actionView

        cartMenuItem?.let {
            textCartItemCount = cartMenuItem.findViewById(R.id.cartBadge)
            // Clicks on a custom action view do not reach onOptionsItemSelected by themselves, so
            // they are forwarded here by hand; cartItem cannot be null at this point, because the
            // action view came from it.
            cartMenuItem.setOnClickListener {
                onOptionsItemSelected(cartItem!!)
            }
        }
        languageMenuItem?.let {
            languageImg = languageMenuItem.findViewById(R.id.languageImg)
            languageMenuItem.setOnClickListener {
                onOptionsItemSelected(languageItem!!)
            }
        }
        // The count arrives through a callback, so the badge is updated whenever the view model
        // delivers it, not before this method returns.
        viewModel.getItemsInCart { itemsInCart ->
            updateCartBadgeIcon(itemsInCart)
        }
        updateLanguageIcon(LocationManager.language)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // HANDLE MENU CLICKS.
        when (item.itemId) {
            R.id.cart -> {
                openCart()
            }
            R.id.language -> {
                changeLanguage()
            }
            android.R.id.home -> {
                openHome()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onOrderClicked(order: Order) {
        // The system resolves this implicit view intent against whichever activities filter for
        // the order's URI.
        val intent = Intent(
            Intent.ACTION_VIEW,
            order.getURI()
        ).apply {
            data = order.getURI()
        }
        startActivity(intent)
    }

}
