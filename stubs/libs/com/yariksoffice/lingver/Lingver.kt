// Stand-in for com.yariksoffice:lingver (Lingver), which no registry here serves. Written from the
// app's callers: init(Application, language) at start, getInstance().setLocale(Context, language).
package com.yariksoffice.lingver

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import java.util.Locale

/**
 * Holds the app's chosen locale and applies it to the application and to every activity as it is
 * created, and again after a configuration change.
 */
class Lingver private constructor(private val application: Application, private var locale: Locale) {

    /** Makes [language] the app's locale from now on and applies it to [context] at once. */
    fun setLocale(context: Context, language: String) {
        locale = Locale(language)
        update(context)
        update(application)
    }

    private fun update(context: Context) {
        Locale.setDefault(locale)
        val resources = context.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    private fun keepApplied() {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = update(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        application.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) = update(application)
            override fun onLowMemory() {}
        })
    }

    companion object {
        private var instance: Lingver? = null

        /** Sets [language] as the locale of [application] and keeps it applied. */
        @JvmStatic
        fun init(application: Application, language: String): Lingver {
            val lingver = Lingver(application, Locale(language))
            instance = lingver
            lingver.update(application)
            lingver.keepApplied()
            return lingver
        }

        @JvmStatic
        fun getInstance(): Lingver = checkNotNull(instance) { "Lingver.init was not called" }
    }
}
