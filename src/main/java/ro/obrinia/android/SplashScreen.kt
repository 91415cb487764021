/*
 * Runs a one-time onboarding pager before the main screen. On create it reads a boolean flag from
 * a private preference file. When the flag is already true, it finishes itself and opens
 * MainActivity. Otherwise it styles the AppIntro pager and adds six slides built from custom
 * layouts. Skip and Done share one path: set the flag to true, finish, then open MainActivity, so
 * the next launch takes the early branch.
 */
package ro.obrinia.android

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.github.appintro.AppIntro
import com.github.appintro.AppIntroCustomLayoutFragment
import com.github.appintro.AppIntroPageTransformerType

import ro.obrinia.core.utils.Constants

class SplashScreen : AppIntro() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing key reads as false, so a fresh install shows the slides.
        val sp = getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
        val splashSeen =
            sp.getBoolean(Constants.SharedPreferences.Keys.SPLASH_SEEN, false)
        // True only once setSplashScreenSeen has run after Skip or Done on an earlier launch.
        if (splashSeen) {
            finish()
            startActivity(Intent(this@SplashScreen, MainActivity::class.java))
        }

        showStatusBar(false)
        setColorSkipButton(ContextCompat.getColor(this@SplashScreen, R.color.colorSecondary))

        setColorDoneText(ContextCompat.getColor(this@SplashScreen, R.color.colorSecondary))
        setNextArrowColor(ContextCompat.getColor(this@SplashScreen, R.color.colorSecondary))
        setBackArrowColor(ContextCompat.getColor(this@SplashScreen, R.color.colorSecondary))

        setBarColor(ContextCompat.getColor(this@SplashScreen, R.color.white))
        setSkipTextAppearance(R.style.Intro_Skip)
        setIndicatorColor(
            ContextCompat.getColor(this@SplashScreen, R.color.colorPrimary),
            ContextCompat.getColor(this@SplashScreen, R.color.colorSecondary)
        )
        setTransformer(AppIntroPageTransformerType.Fade)

        // Slides appear in the order they are added, intro1 through intro6.
        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.custom_intro1))
        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.custom_intro2))
        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.custom_intro3))
        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.custom_intro4))
        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.custom_intro5))
        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.custom_intro6))
    }

    override fun onSkipPressed(currentFragment: Fragment) {
        super.onSkipPressed(currentFragment)
        // The flag is written before leaving, so a later launch of this activity skips the slides.
        setSplashScreenSeen()
        finish()
        startActivity(Intent(this@SplashScreen, MainActivity::class.java))
    }

    override fun onDonePressed(currentFragment: Fragment) {
        super.onDonePressed(currentFragment)
        setSplashScreenSeen()
        finish()
        startActivity(Intent(this@SplashScreen, MainActivity::class.java))
    }

    /**
     * Writes the seen flag to the same file and key that onCreate reads; apply queues the write,
     * and commit then writes it synchronously.
     */
    fun setSplashScreenSeen() {
        // update the sp as bool
        val sp = getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
        val editor = sp!!.edit()
        editor.putBoolean(Constants.SharedPreferences.Keys.SPLASH_SEEN, true)
        editor.apply()
        editor.commit()
    }
}
