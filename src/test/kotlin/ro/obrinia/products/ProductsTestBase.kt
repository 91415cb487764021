// Shared steps for the products screens: MainActivity as the app runs it, its pages, rows and the detail screen.
package ro.obrinia.products

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import ro.obrinia.android.AppTest
import ro.obrinia.android.MainActivity
import ro.obrinia.android.databinding.HomeFragmentBinding
import ro.obrinia.android.home.HomeFragment
import ro.obrinia.core.managers.LocationManager
import ro.obrinia.core.utils.Constants
import ro.obrinia.products.databinding.ProductDetailActivityBinding
import ro.obrinia.products.databinding.ProductViewHolderBinding
import ro.obrinia.products.ui.ProductDetailActivity
import ro.obrinia.products.ui.TabsFragment

abstract class ProductsTestBase : AppTest() {
    fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    fun texts(v: View) = views(v).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** MainActivity once the sync workers filled the database (city 1 chosen if asked), then the link as a new intent. */
    fun main(link: String? = null, city: Boolean = false): ActivityController<MainActivity> {
        if (city) app.getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE).edit()
            .putLong(Constants.SharedPreferences.Keys.CITY_ID, 1).putLong(Constants.SharedPreferences.Keys.COUNTY_ID, 1).commit()
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        LocationManager.language = "ro"
        // The sync workers and the home screen's own first fetch both rewrite the catalogue: wait for all three.
        until("sync") {
            c.get().viewBinding.loadingLayout.visibility == View.GONE && runBlocking {
                db.promotionDao().findAllAvailablePromotionsWithoutDates(1).isNotEmpty() && db.cityDao().findById(1) != null
            } && c.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>()
                .single().let { HomeFragmentBinding.bind(it.requireView()).menuGrid.adapter!!.itemCount > 0 }
        }
        var since = 0L // a home screen replaced at start may still be rewriting it: wait for a second of a whole catalogue
        waitFor("catalogue") {
            val whole = runBlocking { db.categoryDao().getAll().size == 5 && db.productDao().getAll().size == 7 }
            since = if (!whole) 0 else if (since == 0L) System.currentTimeMillis() else since
            whole && System.currentTimeMillis() - since > 1000
        }
        link?.let { c.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        return c
    }

    fun tabs(m: MainActivity) = m.supportFragmentManager.fragments.filterIsInstance<TabsFragment>().single()

    /** The category page on screen (the pager resumes only its current page). */
    fun page(m: MainActivity): Fragment = tabs(m).childFragmentManager.fragments.single { it.isResumed }

    /** The rows' own bindings (binding a row again would find a cart line's price first). */
    fun rows(f: Fragment): List<ProductViewHolderBinding> = f.requireView().findViewById<RecyclerView>(R.id.productList)!!.let { rv ->
        (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)).let { h -> h.javaClass.getDeclaredField("viewBinding").apply { isAccessible = true }.get(h) as ProductViewHolderBinding } }
    }

    fun names(f: Fragment) = rows(f).map { it.name.text.toString() }

    fun row(f: Fragment, name: String) = rows(f).single { it.name.text == name }

    /** waitFor, counting a check that throws (a screen not there yet) as not met. */
    fun until(what: String, cond: () -> Boolean) = waitFor(what) { runCatching(cond).getOrDefault(false) }

    fun tap(v: View) { v.performClick(); waitFor { true } }

    fun cart() = runBlocking { db.cartDao().findAll() }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The detail screen from its link, resolved as Android resolves it, once the product is shown. */
    fun detail(query: String): Pair<ProductDetailActivity, ProductDetailActivityBinding> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("obrinia://app/openProductDetail?$query"))
        assertEquals(ProductDetailActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val a = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get()
        val b = ProductDetailActivityBinding.bind(a.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        waitFor("product") { b.productTitle.text.isNotEmpty() && b.loadingLayout.visibility == View.GONE }
        return a to b
    }

    /** The innermost list row (a value of an option) that shows this text. */
    fun valueRow(root: View, text: String): View = views(root).last { it.parent is RecyclerView && text in texts(it) }

    /** Taps the card of the option value with this name. */
    fun pick(root: View, text: String) = tap(views(valueRow(root, text)).first { it.hasOnClickListeners() })
}
