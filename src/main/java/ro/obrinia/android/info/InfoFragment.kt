/*
 * Shows an info screen whose navigation menu carries the app version and a set of entries that
 * each open another screen, app or dialog. On view creation the version label is built from the
 * package manager. One item listener then routes each menu id to the dialer, a deep link, a
 * browser, a custom tab, the store list or a dialog. Only the minimum-order dialog reads data,
 * taking it from the view model at click time.
 */
package ro.obrinia.android.info

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ro.obrinia.android.R
import ro.obrinia.android.databinding.InfoFragmentBinding
import ro.obrinia.cart.interfaces.StoreListener
import ro.obrinia.cart.ui.SelectStoreActivity
import ro.obrinia.core.room.entities.Store
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.utils.DialogsManager
import ro.obrinia.core.utils.NavigatorListener
import ro.obrinia.core.utils.viewBinding

@AndroidEntryPoint
class InfoFragment : Hilt_InfoFragment(R.layout.info_fragment), StoreListener {

    private val viewBinding by viewBinding(InfoFragmentBinding::bind)
    private val viewModel by viewModels<InfoViewModel>()
    private var navigatorListener: NavigatorListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        /**
         * reading version info
         */
        var versionName: String
        // Looks up this app's own package; if it is not found, the version falls back to "1.0" so
        // the menu title still gets a value.
        try {
            val packageInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)

            // From API 28 the long version code is used instead of the older int code; for
            // example, name 2.3 with code 45 gives "2.3 (45)".
            versionName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                "${packageInfo.versionName} (${packageInfo.longVersionCode})"
            } else {
                "${packageInfo.versionName} (${packageInfo.versionCode})"
            }
        } catch (exception: PackageManager.NameNotFoundException) {
            exception.printStackTrace()
            versionName = "1.0"
        }

        // The version string is passed as the format argument of the app_version string resource
        // and set as that menu item's title.
        viewBinding.navigationView.menu.findItem(R.id.app_version).title = resources.getString(R.string.app_version, versionName)

        viewBinding.navigationView.setNavigationItemSelectedListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.allergens_and_nutritional_values -> openAllergensAndNutritionalValues()
                // ACTION_DIAL opens the dialer with the call-center number filled in but does not
                // place the call; if no app handles it, the exception is only printed.
                R.id.contact -> try {
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", Constants.CALL_CENTER, null)))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                R.id.feedback -> {
                    val feedbackIntent = Intent(Intent.ACTION_VIEW, Constants.DeepLink.feedback)
                    feedbackIntent.data = Constants.DeepLink.feedback
                    startActivity(feedbackIntent)
                }
                R.id.minim_order -> openMinOrderDisclaimer()
                R.id.stores -> {
                    val intent = Intent(requireContext(), SelectStoreActivity::class.java)
                    intent.putExtra("canSelect", false)
                    startActivity(intent)
                }
                R.id.terms_and_conditions -> openTermsAndConditions()
            }
            // Returning true tells the NavigationView to show the tapped item as selected.
            true
        }
    }

    private fun openMinOrderDisclaimer() {
        // Fetches the info through the view model on every tap, so the dialog shows whatever
        // minOrderDisclaimer the repository returns at that moment.
        DialogsManager.showInfoDialog(requireContext(), resources.getString(R.string.minim_order), viewModel.getInfo_2().minOrderDisclaimer)
    }

    private fun openAllergensAndNutritionalValues() {
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(Constants.ALERGENS_PDF_URL)
        startActivity(browserIntent)
    }

    override fun onStoreSelected(store: Store) {

    }

    private fun openTermsAndConditions() {
        var builder: CustomTabsIntent = CustomTabsIntent.Builder().build()
        builder.launchUrl(requireContext(), Uri.parse(Constants.TERMS_AND_CONDITIONS))
    }

    companion object {
        /**
         * The listener is stored only in a field of the new instance, not in the fragment's
         * arguments bundle.
         */
        fun newInstance(navigatorListener: NavigatorListener): InfoFragment {
            val fragment = InfoFragment()
            fragment.navigatorListener = navigatorListener
            return fragment
        }
    }


}
