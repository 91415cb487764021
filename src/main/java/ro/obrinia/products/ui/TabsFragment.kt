/*
 * Shows product categories as swipeable tabs, with one products page per category in a ViewPager2
 * and a TabLayoutMediator labelling each tab with the category's translated name. The category
 * list arrives as observed data from the view model, and each update replaces the adapter's list.
 * When a category was passed to newInstance, each update also moves the pager to that category's
 * page.
 */
package ro.obrinia.products.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import ro.obrinia.core.room.entities.Category
import ro.obrinia.core.room.entities.getNameTranslated
import ro.obrinia.core.utils.NavigatorListener
import ro.obrinia.core.utils.viewBinding
import ro.obrinia.products.R
import ro.obrinia.products.databinding.TabsFragmentBinding
import ro.obrinia.products.viewmodels.TabsViewModel

@AndroidEntryPoint
class TabsFragment : Hilt_TabsFragment(R.layout.tabs_fragment) {
    private lateinit var adapter: CategoriesAdapter
    private val viewBinding: TabsFragmentBinding by viewBinding(TabsFragmentBinding::bind)
    private val viewModel: TabsViewModel by viewModels()
    private lateinit var category: Category
    private var navigatorListener: NavigatorListener? = null

    override fun onResume() {
        super.onResume()
        // The adapter is assigned in onViewCreated, which runs before onResume, and only the
        // visible page is refreshed.
        adapter.notifyItemChanged(viewBinding.pager.currentItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = CategoriesAdapter(this)

        viewBinding.pager.adapter = adapter

        // Labels read adapter.categories by position, so they follow whichever list was last
        // assigned.
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.pager) { tab, position ->
            tab.text = adapter.categories[position].getNameTranslated()
        }.attach()

        viewModel.getCategories().observe(viewLifecycleOwner) {
            adapter.categories = it

            // category is lateinit and set only through newInstance, so this check stops an
            // uninitialized access when the fragment is built another way.
            if (::category.isInitialized) {
                // scroll to selected category, if there's smt
                viewBinding.pager.setCurrentItem(
                    adapter.categories.indexOfFirst { it.id == category.id },
                    false
                )
            }
        }
    }

    class CategoriesAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        var categories = listOf<Category>()
            set(value) {
                field = value
                // Makes the pager re-read the item count and pages, and lets the attached mediator
                // rebuild its tabs for the new list.
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int {
            return categories.size
        }

        override fun createFragment(position: Int): Fragment {
            return ProductsFragment.newInstance(categories[position])
        }
    }

    companion object {
        fun newInstance(navigatorListener: NavigatorListener, category: Category) =
            TabsFragment().apply {
                this.navigatorListener = navigatorListener
                this.category = category
            }
    }
}
