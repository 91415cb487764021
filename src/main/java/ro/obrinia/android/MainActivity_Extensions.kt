/*
 * Extension functions give MainActivity its navigation, startup checks, data sync and dialogs, all
 * working on state the activity holds: viewBinding, viewModel, intent, the
 * locationNeedToBeSelected and openCart flags, and its result launchers. setupObservers reacts to
 * the logged-in customer, the cart, the last order and the me response, and from those it starts
 * syncing, restores tabs, checks the location and shows password or notification prompts.
 * setupWorkers runs the general data sync and, once it succeeds, hides the loading layout and runs
 * any location check that was deferred. locationNeedToBeSelected carries that deferral between the
 * two paths. handleDeepLink routes incoming links, and hasDeepLink keeps the observers from
 * replacing the screen a link opened.
 */
package ro.obrinia.android

import android.Manifest
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.fraggjkee.smsconfirmationview.setSymbolBorderColor
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.yariksoffice.lingver.Lingver
import java.io.File
import java.io.FileOutputStream
import java.util.regex.Pattern
import ro.obrinia.account.confirmaccount.ConfirmAccountActivity
import ro.obrinia.account.myaccount.MyAccountFragment
import ro.obrinia.account.myaccount.resetpassword.ResetPasswordActivity
import ro.obrinia.android.databinding.ChangePasswordBinding
import ro.obrinia.android.databinding.ConfirmChangePasswordDialogBinding
import ro.obrinia.android.databinding.SelectLocationDialogBinding
import ro.obrinia.android.home.HomeFragment
import ro.obrinia.android.info.InfoFragment
import ro.obrinia.core.managers.NotificationsManager
import ro.obrinia.core.net.models.orders.isInProgress
import ro.obrinia.core.room.entities.Address
import ro.obrinia.core.room.entities.Customer
import ro.obrinia.core.room.entities.orderStatuses
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.utils.DialogsManager
import ro.obrinia.core.worker.SyncAddressesWorker
import ro.obrinia.core.worker.SyncFavoriteProductsWorker
import ro.obrinia.core.worker.SyncOrdersWorker
import ro.obrinia.core.worker.SyncProducts
import ro.obrinia.core.worker.SyncTokenWorker
import ro.obrinia.products.ui.FavoriteProductsFragment
import ro.obrinia.products.ui.SearchFragment
import ro.obrinia.products.ui.TabsFragment

/**
 * Passes false as navigateTo's second argument, as openNotLoggedIn does, while the other fragment
 * screens here pass true.
 */
fun MainActivity.openHome() {
    navigateTo(HomeFragment.newInstance(this), false)
}

/**
 * Fetches Play in-app update info asynchronously, so nothing happens until the success listener
 * runs. The result of any started flow comes back under Constants.RequestCodes.UPDATE_REQUIRED.
 */
fun MainActivity.checkIfNeedsUpdate() {
    val ipm = AppUpdateManagerFactory.create(this)
    val mAppUpdateInfoTask: Task<AppUpdateInfo> = ipm.appUpdateInfo
    mAppUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
        if (appUpdateInfo.availableVersionCode() > 5000 && appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                ipm.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    Constants.RequestCodes.UPDATE_REQUIRED
                )

                // Leaves the listener once a flow has started. If immediate updates are not
                // allowed, control falls through to the check below, which cannot match
                // UPDATE_AVAILABLE, so no flow starts.
                return@addOnSuccessListener
            }
        }

        // An immediate update the app already started is resumed without the version check.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            ipm.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                this,
                Constants.RequestCodes.UPDATE_REQUIRED
            )
        }
    }
}

fun MainActivity.openCart() {
    // The cart URI is given to the constructor and set again as data. It launches through
    // openCartResultLauncher, so the activity is told when the cart returns.
    val intent = Intent(Intent.ACTION_VIEW, Constants.DeepLink.cart)
    intent.data = Constants.DeepLink.cart
    openCartResultLauncher.launch(intent)
}

fun MainActivity.changeLanguage() {
    // The view model supplies the chosen language to the callback. Lingver applies it, then the
    // activity restarts with CLEAR_TASK and NEW_TASK, which discards the old back stack so every
    // screen is rebuilt under the new locale.
    viewModel.changeLanguage { language ->
        Lingver.getInstance().setLocale(this, language)

        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

fun MainActivity.openNotLoggedIn() {
    navigateTo(NotLoggedInFragment.newInstance(this), false)
}

fun MainActivity.openInfo() {
    navigateTo(InfoFragment.newInstance(this), true)
}

fun MainActivity.openMyAccount() {
    // Account and favorites both need a logged-in customer; otherwise the not-logged-in screen is
    // shown in their place.
    if (Customer.isLoggedIn()) {
        navigateTo(MyAccountFragment.newInstance(this), true)
    } else {
        openNotLoggedIn()
    }
}

fun MainActivity.openMyFavorites() {
    if (Customer.isLoggedIn()) {
        navigateTo(FavoriteProductsFragment.newInstance(this), true)
    } else {
        openNotLoggedIn()
    }
}

fun MainActivity.setupToolbar() {
    // Uses the binding's top app bar as the action bar and hides its title text.
    setSupportActionBar(viewBinding.topAppBar)
    supportActionBar?.setDisplayShowTitleEnabled(false)
}

fun MainActivity.openResetPassword(token: String) {
    val intent = Intent(this, ResetPasswordActivity::class.java)

    // The token comes from the reset-password deep link. handleDeepLink passes an empty string
    // when the link has no path segments.
    intent.putExtra(Constants.RESET_PASSWORD_TOKEN, token)
    startActivity(intent)
}

fun MainActivity.openConfirmAccount() {
    startActivity(Intent(this, ConfirmAccountActivity::class.java))
}

fun MainActivity.openSearch(keyword: String?) {
    // keyword may be null; reOpenTabs passes null when it restores the search tab.
    navigateTo(SearchFragment.newInstance(this, keyword), true)
}

fun MainActivity.openCategory(category: String?) {
    // The category name is resolved through the view model, and the tabs screen opens only when
    // the callback delivers the match.
    viewModel.findCategoryByName(category) { selected ->
        val imageCard = TabsFragment.newInstance(this, selected)

        navigateTo(imageCard, true)
    }
}

fun MainActivity.updateCartBadgeIcon(cartItems: Int) {
    // Zero hides the badge. Any other count is shown as text, for example 3 becomes "3". Both
    // views are nullable, so each call is skipped while its view is null.
    if (cartItems == 0) {
        textCartItemCount?.visibility = View.GONE
    } else {
        textCartItemCount?.text = String.format("%d", cartItems)
        textCartItemCount?.visibility = View.VISIBLE
    }
}

fun MainActivity.updateLanguageIcon(language: String) {
    // The icon shows the other language: when the current language is "ro" the en image is set,
    // and for any other value the ro image is set.
    if (language == "ro") {
        languageImg?.setImageResource(R.drawable.en)
    } else {
        languageImg?.setImageResource(R.drawable.ro)
    }
}

fun MainActivity.syncData() {
    // The address, order and favorites syncs are enqueued independently of each other and of the
    // token flow below.
    WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.Builder(SyncAddressesWorker::class.java).build())
    WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.Builder(SyncOrdersWorker::class.java).build())

    WorkManager.getInstance(this).enqueue(
        OneTimeWorkRequest.Builder(SyncFavoriteProductsWorker::class.java).build()
    )
    // The token sync runs only after the messaging token is fetched successfully. It is enqueued
    // once the installation id lookup completes, even if that lookup failed, in which case
    // installationId keeps its earlier value.
    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            Customer.token = task.result
            val fis = FirebaseInstallations.getInstance()
            fis.id.addOnCompleteListener {
                if (it.isSuccessful) {
                    Customer.installationId = it.result
                }
                WorkManager.getInstance(this)
                    .enqueue(OneTimeWorkRequest.Builder(SyncTokenWorker::class.java).build())
            }
        }
    }
}

fun MainActivity.handleDeepLink(completion: (Boolean) -> Unit) {
    // Only links whose host is the default host or one of two fixed hosts are routed, and the
    // first path segment picks the route. completion(false) means the link opened a screen; true
    // means no screen was opened, whether the host matched or not.
    if (intent.data?.host == Constants.DeepLink.defaultHost || intent.data?.host == "www.pizzashop.example" || intent.data?.host == "pizzashop.example") {
        when (intent.data?.pathSegments?.firstOrNull()) {
            Constants.DeepLink.resetPassword -> {
                // The token is the last segment, so segments [route, "abc"] give "abc". With a
                // single segment, last() returns the route segment itself.
                openResetPassword(intent?.data?.pathSegments?.last() ?: "")
                completion(false)
            }
            Constants.DeepLink.category -> {
                // The category name is the last path segment, and openCategory resolves it
                // asynchronously.
                openCategory(intent?.data?.lastPathSegment)
                completion(false)
            }
            Constants.DeepLink.search -> {
                openSearch(intent?.data?.lastPathSegment)
                completion(false)
            }
            else -> {
                completion(true)
            }
        }
    } else {
        completion(true)
    }
}

fun MainActivity.hasDeepLink(): Boolean {
    // Checks only the host, against the same three hosts as handleDeepLink. It is therefore true
    // even for paths handleDeepLink does not route, and the observers then skip restoring tabs for
    // such links.
    if (intent.data?.host == Constants.DeepLink.defaultHost || intent?.data?.host == "www.pizzashop.example" || intent?.data?.host == "pizzashop.example") {
        return true
    }

    return false
}

fun MainActivity.setupWorkers() {
    // The locations sync is enqueued with no observer attached.
    WorkManager.getInstance(this).enqueue(locationsDataSyncRequest)

    // The observer is registered before generalDataSyncRequest is enqueued below and is bound to
    // this activity's lifecycle. On SUCCEEDED it hides the loading layout and runs a location
    // check that the customer observer deferred.
    WorkManager.getInstance(this).getWorkInfoByIdLiveData(generalDataSyncRequest.id).observe(this) { workInfo ->
        if (workInfo != null && workInfo.state == WorkInfo.State.SUCCEEDED) {
            viewBinding.loadingLayout.visibility = View.GONE

            if (locationNeedToBeSelected) {
                checkIfLocationIsSelected()
            }
        }
    }

    WorkManager.getInstance(this).enqueue(generalDataSyncRequest)
}

fun MainActivity.setupActions() {
    // The activity itself handles bottom navigation selections.
    viewBinding.bottomNavigation.setOnNavigationItemSelectedListener(this)

    viewBinding.locationButton.setOnClickListener {
        // The location button reopens the address dialog, prefilled from the saved address when
        // there is one.
        viewModel.getSelectedAddress { address ->
            showSelectAddressDialog(address)
        }
    }

    // The callback is always enabled, so it takes over back handling. With an empty fragment back
    // stack it asks before finishing; otherwise it pops one fragment.
    onBackPressedDispatcher.addCallback(object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (supportFragmentManager.backStackEntryCount == 0) {
                val dialog = MaterialDialog(this@setupActions)
                dialog.icon(R.drawable.ic_mancacios)
                dialog.title(text = resources.getString(R.string.confirm_title))
                dialog.message(text = resources.getString(R.string.confirm_exit))
                dialog.positiveButton(R.string.yes) {
                    dialog.dismiss()
                    finish()
                }

                dialog.negativeButton(R.string.no) {
                    dialog.dismiss()
                }

                dialog.show()
            } else {
                supportFragmentManager.popBackStack()
            }
        }
    })
}

fun MainActivity.setupObservers() {
    // Customer.customer is assigned first, even when null, so code that reads it during the calls
    // below sees the new value.
    viewModel.loggedCustomerLiveData.observe(this) { customer ->
        Customer.customer = customer
        if (customer != null) {
            syncData()

            // An inactive account (active == 0) opens ConfirmAccountActivity, and the rest of this
            // branch still runs.
            if (customer.active == 0) {
                openConfirmAccount()
            }

            // Tabs are restored only when no deep link is present, so the screen a link opened
            // stays in front.
            if (!hasDeepLink()) {
                reOpenTabs()
            }

            // The location check may run only once the loading layout is hidden, after the general
            // sync has succeeded. Until then the flag defers it to the observer in setupWorkers.
            if (viewBinding.loadingLayout.visibility == View.GONE) {
                checkIfLocationIsSelected()
            } else {
                locationNeedToBeSelected = true
            }

            // The response to fetchMe arrives through the meResponse observer below.
            viewModel.fetchMe()
        } else {
            if (!hasDeepLink()) {
                // Without a customer, and with no deep link, the menu item becomes the selected
                // bottom item.
                viewBinding.bottomNavigation.selectedItemId = R.id.menu
            }

            if (viewBinding.loadingLayout.visibility == View.GONE) {
                checkIfLocationIsSelected()
            } else {
                locationNeedToBeSelected = true
            }

        }

        // Analytics parameters are refreshed after either branch, including logout.
        analyticsManager.setUserParameters()
    }

    viewModel.liveItemsInCart.observe(this) { items ->
        var total = 0

        // The badge counts quantities, not lines: two items with qty 2 and 3 show 5.
        items.forEach { item -> total += item.qty }

        updateCartBadgeIcon(total)
    }

    viewModel.findLastOrderLiveData().observe(this) { order ->
        if (order != null) {
            // Orders show only while the last order's latest status is in progress.
            // prettifyOrder's result arrives through orderInProgress below, and a null or finished
            // order clears the list.
            if (order.orderStatuses.lastOrNull()?.isInProgress() == true) {
                viewModel.prettifyOrder(order)
            } else ordersAdapter.clearAll()
        } else {
            ordersAdapter.clearAll()
        }
    }

    viewModel.orderInProgress.observe(this) { order ->
        if (order != null) {
            ordersAdapter.set(order)
        }
    }

    viewModel.meResponse.observe(this) { response ->
        if (response.newAuthInPlace || response.confirmPasswordChange) {
            if (response.confirmPasswordChange) {
                showConfirmChangePasswordDialog()
            }
        } else {
            showChangePasswordDialog()
        }

        checkNotificationPermission(response.gdpr_notifications)
    }
}

fun MainActivity.checkIfLocationIsSelected() {
    // The flag is cleared first, so the observer in setupWorkers does not repeat a check that has
    // already run.
    locationNeedToBeSelected = false

    viewModel.getSelectedAddress { address ->
        if (address == null) {
            showSelectAddressDialog(null)
        } else {
            setLocationInToolbar(address)
        }
    }
}

fun MainActivity.checkNotificationPermission(gdpr_notifications: Boolean) {
    // Returns early once NotificationsManager reports the user has already been asked.
    if (NotificationsManager.askedNotificationsPermission(this)) {
        return
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // With the permission granted, the prompt activity opens only if gdpr_notifications is
        // false. Without it, the prompt opens only when the system would not show a rationale.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            if (!gdpr_notifications) {
                requestPushNotificationPermissionActivity.launch(Intent(this, RequestPushNotificationPermissionActivity::class.java))
            }
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            requestPushNotificationPermissionActivity.launch(Intent(this, RequestPushNotificationPermissionActivity::class.java))
        }
    }
}

fun MainActivity.reOpenTabs() {
    // A pending openCart selects the menu item and opens the cart instead of restoring a tab.
    if (openCart) {
        viewBinding.bottomNavigation.selectedItemId = R.id.menu
        openCart()
        return
    }
    // Reopens the screen for the selected bottom item; the menu item and any other id fall through
    // to home.
    when (viewBinding.bottomNavigation.selectedItemId) {
        R.id.account -> openMyAccount()
        R.id.info -> openInfo()
        R.id.favorites -> openMyFavorites()
        R.id.search -> openSearch(null)
        else -> openHome()
    }
}

fun MainActivity.showSelectAddressDialog(address: Address?) {
    val dialogBinding = SelectLocationDialogBinding.inflate(LayoutInflater.from(this))
    // The bottom sheet cannot be cancelled, closed by a tap outside or auto-dismissed. It closes
    // only after saveLocation's callback runs.
    val dialog = MaterialDialog(this, BottomSheet())

    dialog.icon(R.drawable.ic_mancacios)
    dialog.title(R.string.select_location_to_see_menu)
    dialog.customView(view = dialogBinding.root)
    dialog.cancelable(false)
    dialog.noAutoDismiss()
    dialog.cancelOnTouchOutside(false)

    // Counties arrive asynchronously. The item listeners below index viewModel.counties and
    // viewModel.cities by position, so those lists must keep the same order as the adapters built
    // here.
    viewModel.fetchCounties { counties ->
        val adapter = ArrayAdapter(this, R.layout.list_item, counties.map { county -> county.name })
        dialogBinding.county.setAdapter(adapter)

        // Preselect only when exactly one county matches the saved address
        val findCounty = address?.county?.let { county ->
            counties.singleOrNull { countyItem -> countyItem.id == county.id }
        }

        // A matched county is set as text with filtering off and stored in the view model. Its
        // cities are then loaded, and a matching city is preselected the same way.
        if (findCounty != null) {
            dialogBinding.county.setText(findCounty.name, false)
            viewModel.county = findCounty

            viewModel.fetchCities(findCounty) { cities ->
                val cityAdapter = ArrayAdapter(this, R.layout.list_item, cities.map { city ->
                    city.name
                })

                dialogBinding.city.setAdapter(cityAdapter)
                dialogBinding.cityTIL.isEnabled = true
                val findCity = address?.city?.let { city ->
                    cities.singleOrNull { cityItem -> cityItem.id == city.id }
                }

                if (findCity != null) {
                    dialogBinding.city.setText(findCity.name, false)
                    viewModel.city = findCity
                }
            }
        } else {
            // With no county match, the city field is cleared and disabled until a county is
            // picked.
            dialogBinding.city.setText(null)
            dialogBinding.cityTIL.isEnabled = false
        }
    }

    dialogBinding.county.setOnItemClickListener { _, _, position, _ ->
        viewModel.county = viewModel.counties[position]
        dialogBinding.city.setText(null)
        viewModel.fetchCities(viewModel.counties[position]) { cities ->
            val cityAdapter = ArrayAdapter(this, R.layout.list_item, cities.map { city ->
                city.name
            })

            dialogBinding.city.setAdapter(cityAdapter)
            dialogBinding.cityTIL.isEnabled = true
        }
    }

    dialogBinding.city.setOnItemClickListener { _, _, position, _ ->
        viewModel.city = viewModel.cities[position]
    }

    dialogBinding.save.setOnClickListener {
        // Validation checks the county first, then the city. Each field's error is cleared as soon
        // as that field passes.
        if (viewModel.county == null) {
            dialogBinding.countyTIL.error = resources.getString(R.string.select_county)
            return@setOnClickListener
        }

        dialogBinding.countyTIL.error = null

        if (viewModel.city == null) {
            dialogBinding.cityTIL.error = resources.getString(R.string.select_city)
            return@setOnClickListener
        }

        dialogBinding.cityTIL.error = null

        // On success the toolbar is updated, home reopens and products are synced again for the
        // new location. The dialog closes whether or not an address came back.
        viewModel.saveLocation { newAddress ->
            if (newAddress != null) {
                setLocationInToolbar(newAddress)

                openHome()

                WorkManager.getInstance(this).enqueue(
                    OneTimeWorkRequest.Builder(SyncProducts::class.java).build()
                )
            }
            dialog.dismiss()
        }
    }

    dialog.show()
}

fun MainActivity.setLocationInToolbar(address: Address) {
    viewBinding.locationButton.visibility = View.VISIBLE
    // A county "A" and city "B" give "A - B " with a trailing space. A null name appears as "null"
    // through the string template.
    viewBinding.locationButton.text = "${address.county?.name} - ${address.city?.name} "
}

fun MainActivity.showChangePasswordDialog() {
    // Submitting requires the four rule checkboxes and the confirm checkbox, all of which the text
    // watchers below set. noAutoDismiss keeps the dialog open after a failed attempt.
    val dialogLayout = ChangePasswordBinding.inflate(LayoutInflater.from(this))
    val dialog = MaterialDialog(this)
    dialog.icon(R.drawable.ic_mancacios)
    dialog.title(text = "Atentionare!")
    dialog.customView(view = dialogLayout.root)
    dialog.cancelable(false)
    dialog.positiveButton(text = "Schimba parola") {
        if (dialogLayout.characters.isChecked && dialogLayout.special.isChecked && dialogLayout.number.isChecked && dialogLayout.capital.isChecked) {
            dialogLayout.newPasswordTIL.error = null
            if (!dialogLayout.confirm.isChecked) {
                dialogLayout.confirmPasswordTIL.error = "Confirmatia parola noua"
                return@positiveButton
            }

            dialogLayout.confirmPasswordTIL.error = null

            // When the server accepts the change, this dialog closes and the code confirmation
            // dialog opens. An error is shown as a toast and the dialog stays open.
            viewModel.changePassword(dialogLayout.newPassword.text.toString()) { error ->
                if (error != null) {
                    Toast.makeText(
                        this,
                        error,
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    dialog.dismiss()
                    showConfirmChangePasswordDialog()

                }
            }
        } else {
            dialogLayout.newPasswordTIL.error = "Asigurati-va ca parola indeplineste toate conditiile"
        }
    }
    dialog.noAutoDismiss()
    dialog.cancelOnTouchOutside(false)

    dialogLayout.newPassword.addTextChangedListener(object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // The rules check for a capital A-Z, a digit, one of the listed symbols, and any eight
            // characters in a row, so find() succeeds for a length of at least eight. For example,
            // "Abc1!xyz" passes all four rules.
            val pattern = Pattern.compile("[A-Z]")
            val pattern1 = Pattern.compile("[0-9]")
            val pattern2 = Pattern.compile("[!@#\$%&*()_+=|<>?{}\\[\\]~-]")

            val pattern3 = Pattern.compile(".{8}")

            val matcher = pattern.matcher(s.toString())
            val matcher1 = pattern1.matcher(s.toString())
            val matcher2 = pattern2.matcher(s.toString())
            val matcher3 = pattern3.matcher(s.toString())

            dialogLayout.characters.isChecked = matcher3.find()
            dialogLayout.special.isChecked = matcher2.find()
            dialogLayout.number.isChecked = matcher1.find()
            dialogLayout.capital.isChecked = matcher.find()
            // find(0) resets matcher3, which the find above has already advanced, and searches
            // again from the start. Confirm therefore needs equal texts and at least eight
            // characters.
            dialogLayout.confirm.isChecked = s.toString() == dialogLayout.confirmPassword.text.toString() && matcher3.find(0)
        }
    })

    dialogLayout.confirmPassword.addTextChangedListener(object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                // This watcher compares the two texts only, not their length, but submitting is
                // still blocked by the characters checkbox.
                dialogLayout.confirm.isChecked = s.toString() == dialogLayout.newPassword.text.toString()
            } else {
                dialogLayout.confirm.isChecked = false
            }
        }
    })

    dialog.show()
}

fun MainActivity.showConfirmChangePasswordDialog() {
    // The dialog can be closed only by a successful confirmation.
    val dialogBinding = ConfirmChangePasswordDialogBinding.inflate(LayoutInflater.from(this))
    val dialog = MaterialDialog(this)

    dialog.icon(R.drawable.ic_mancacios)
    dialog.title(text = "Confirma schimbarea parolei")
    dialog.customView(view = dialogBinding.root)
    dialog.cancelable(false)
    dialog.noAutoDismiss()
    dialog.cancelOnTouchOutside(false)

    dialogBinding.smsConfirmationView.setOnChangeListener { code, completed ->
        dialogBinding.smsConfirmationView.setSymbolBorderColor(ContextCompat.getColor(this, R.color.colorSecondary))
        if (completed) {
            viewModel.confirmChangePassword(code) { error ->
                if (error != null) {
                    dialogBinding.smsConfirmationView.setEnteredCode("")

                    DialogsManager.showInfoDialog(
                        this,
                        resources.getString(R.string.opps_error),
                        error
                    )
                } else {
                    dialog.dismiss()
                    Toast.makeText(
                        this,
                        resources.getString(R.string.password_changed_successfully),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }


    dialog.show()
}

fun Uri.getFileFromUri(): File? {
    // The content is copied into a new cache file whose name is the current milliseconds plus
    // "_file.jpg", whatever the content type. Any exception prints its stack trace and returns
    // null.
    try {
        val app = App.instance
        val contentResolver: ContentResolver = app.contentResolver
        val fileName = "${System.currentTimeMillis()}_file.jpg"
        val file = File(app.cacheDir, fileName)
        contentResolver.openInputStream(this)?.use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                val buf = ByteArray(1024)
                var len: Int
                // Reads up to 1024 bytes at a time and writes the exact count read, stopping when
                // read returns 0 or less.
                while (inputStream.read(buf).also { len = it } > 0) outputStream.write(buf, 0, len)
            }
        }
        return file
    } catch (ignore: Exception) {
        ignore.printStackTrace()
        return null
    }
}

fun MainActivity.openQrCodeCampaignPage(qrCodeSlug: String?) {
}
