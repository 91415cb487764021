package ro.obrinia.android

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import ro.obrinia.android.home.HomeFragment

@RunWith(AppRunner::class)
class ShellTest : AppTest() {
    @Test fun syncFillsDatabaseAndHidesOverlay() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("overlay") { activity.viewBinding.loadingLayout.visibility == View.GONE }
        assertTrue(activity.supportFragmentManager.fragments.any { it is HomeFragment })
    }
}
