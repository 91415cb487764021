/*
 * Builds the home screen from two ViewModel LiveData streams: banners fill a card slider and
 * categories fill a two-column grid. The fragment is its own click listener for both. A banner
 * click opens the banner's deep link URI with a view intent. A category click opens a TabsFragment
 * for that category through the NavigatorListener, which only newInstance sets.
 */
package ro.obrinia.android.home

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import ro.obrinia.android.R
import ro.obrinia.android.adapters.BannerAdapter
import ro.obrinia.android.adapters.CategoryAdapter
import ro.obrinia.android.databinding.HomeFragmentBinding
import ro.obrinia.android.interfaces.BannerListener
import ro.obrinia.android.interfaces.CategoryListener
import ro.obrinia.core.managers.LocationManager
import ro.obrinia.core.room.entities.Banner
import ro.obrinia.core.room.entities.Category
import ro.obrinia.core.room.entities.deepLinkURI
import ro.obrinia.core.utils.NavigatorListener
import ro.obrinia.core.utils.viewBinding
import ro.obrinia.products.ui.TabsFragment

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(R.layout.home_fragment), CategoryListener,
    BannerListener {

    /**
     * Assigned only by newInstance; a fragment built any other way leaves it unset.
     */
    private lateinit var navigatorListener: NavigatorListener
    private val viewBinding by viewBinding(HomeFragmentBinding::bind)
    private val viewModel: HomeViewModel by viewModels()

    companion object {
        fun newInstance(
            navigatorListener: NavigatorListener
        ): HomeFragment {
            val fragment = HomeFragment()
            fragment.navigatorListener = navigatorListener
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LocationManager.language
        // Each banner emission replaces the slider's adapter with a new one over the whole list.
        viewModel.getBanners().observe(viewLifecycleOwner) { banners ->
            viewBinding.bannerViewPager.adapter =
                BannerAdapter(banners!!, this)
        }
        // Two columns. Each view gets its own adapter, filled once by its own categories LiveData.
        val categoryAdapter = CategoryAdapter(this)
        viewBinding.menuGrid.layoutManager = GridLayoutManager(this.context, 2)
        viewBinding.menuGrid.adapter = categoryAdapter
        // Each emission is appended with add, so categories from earlier emissions stay in the
        // grid.
        viewModel.getCategories().observe(viewLifecycleOwner) { categories ->
            categoryAdapter.add(categories!!)
        }
    }

    override fun onCategoryClicked(category: Category) {
        // Without the listener, for example after the framework recreates the fragment through its
        // empty constructor, the click is ignored rather than throwing.
        if (::navigatorListener.isInitialized) {
            val fragment: TabsFragment = TabsFragment.newInstance(navigatorListener, category)
            navigatorListener.navigateTo(fragment, true)
        }
    }

    override fun onBannerClicked(banner: Banner) {
        val intent = Intent(Intent.ACTION_VIEW, banner.deepLinkURI())
        intent.data = banner.deepLinkURI()
        startActivity(intent)
    }
}
