// Stand-in for com.github.AppIntro:AppIntro (AppIntroPageTransformerType), which no registry here
// serves. Written from SplashScreen's setTransformer(AppIntroPageTransformerType.Fade).
package com.github.appintro

import android.view.View
import kotlin.math.abs

/** How a slide is drawn while it pages: [position] is 0 in view, -1 or 1 one page away. */
sealed class AppIntroPageTransformerType {

    internal abstract fun transformPage(page: View, position: Float)

    /** The slides stay in place and cross-fade. */
    object Fade : AppIntroPageTransformerType() {
        override fun transformPage(page: View, position: Float) {
            page.translationX = -position * page.width
            page.alpha = (1 - abs(position)).coerceAtLeast(0f)
        }
    }
}
