package ro.obrinia.cart

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import ro.obrinia.android.AppTest
import ro.obrinia.core.managers.CheckoutManager
import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.Customer

/** Cart set-up on top of AppTest: a signed-in customer, the menu from the stand-in, cart lines in the app's database. */
abstract class CartAppTest : AppTest() {
    @Before fun freshCheckout() { CheckoutManager.clear(); Customer.customer = null }

    fun phone() = "07" + (10000000..99999999).random()

    fun signIn(): Customer {
        login(phone())
        return runBlocking { db.customerDao().getOne()!! }.also { Customer.customer = it }
    }

    fun work(worker: Class<out ListenableWorker>) {
        val request = OneTimeWorkRequest.from(worker)
        WorkManager.getInstance(app).enqueue(request)
        waitFor(worker.simpleName) { WorkManager.getInstance(app).getWorkInfoById(request.id).get()?.state == WorkInfo.State.SUCCEEDED }
    }

    fun line(productId: Long, qty: Int, options: String = "[]", points: Int = 0, giftcard: Int = 0) = runBlocking {
        db.cartDao().insert(CartItem(productId = productId, categoryId = productId / 100, options = options, specialInstructions = null, qty = qty, points = points, giftcard = giftcard))
    }

    fun lines() = runBlocking { db.cartDao().findAll() }.associate { it.productId to it.qty }

    /** Opens a screen with the app's link, after checking that the manifest sends the link there. */
    fun <T : Activity> open(cls: Class<T>, link: String): T {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        assertEquals(cls.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun RecyclerView.row(position: Int): View {
        measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(8000, MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 8000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun View.texts(): List<String> = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
        else listOfNotNull((this as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() && isShown })

    fun dialog() = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().last { it.isShowing }
    fun dialogTexts() = dialog().window!!.decorView.texts()
    fun press(button: WhichButton) { dialog().getActionButton(button).performClick(); waitFor { true } }
}
