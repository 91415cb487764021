/*
 * Sets up the application process when it starts: it stores a static instance, configures
 * WorkManager with Hilt's worker factory, applies the saved UI language, and sets up the Facebook
 * SDK, a fixed light theme and a notification channel. It then schedules AbandonCartWorker
 * periodically. Once Firebase gives back a messaging token, it queues a one-time SyncTokenWorker.
 * It also subscribes to the connectivity stream and shows a toast whenever that stream emits true.
 */
package ro.obrinia.android

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.facebook.FacebookSdk
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.yariksoffice.lingver.Lingver
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ro.obrinia.core.managers.LocationManager
import ro.obrinia.core.net.NetworkConnectivityManager
import ro.obrinia.core.net.RepeatSafeToast
import ro.obrinia.core.room.entities.Customer
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.worker.AbandonCartWorker
import ro.obrinia.core.worker.SyncTokenWorker

@HiltAndroidApp
class App : Hilt_App(), Configuration.Provider {
    companion object {
        @JvmStatic
        lateinit var instance: App
    }

    @Inject
    lateinit var workerFactory: HiltWorkerFactory
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        instance = this

        // This runs after super.onCreate() because the Hilt injection of workerFactory, which
        // workManagerConfiguration reads, happens there. It also comes before the getInstance
        // calls below, which need an initialized WorkManager.
        WorkManager.initialize(this, workManagerConfiguration)
        // The saved language wins, and the device language is the fallback. For example, with
        // nothing stored on a French device the result is "fr". The elvis also covers a stored
        // null.
        LocationManager.language = getSharedPreferences(Constants.SharedPreferences.name, MODE_PRIVATE)
            .getString(Constants.SharedPreferences.Keys.LANGUAGE, Locale.getDefault().language)
            ?: Locale.getDefault().language
        Lingver.init(this, LocationManager.language)

        FacebookSdk.sdkInitialize(this)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        createNotificationChannel()

        // Fifteen minutes is the shortest interval WorkManager allows for periodic work.
        val periodicRequest =
            PeriodicWorkRequest.Builder(AbandonCartWorker::class.java, 15, TimeUnit.MINUTES)
                .build()
        // The name stays the same across launches, so KEEP leaves an already scheduled request as
        // it is and does not restart its timer on each start.
        WorkManager.getInstance(this)
            .enqueueUniquePeriodicWork(
                App::javaClass.name,
                ExistingPeriodicWorkPolicy.KEEP,
                periodicRequest
            )

        // The sync is queued only if the token fetch succeeds. A failed installation-id fetch
        // still queues it, and installationId keeps its previous value.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Customer.token = task.result
                FirebaseInstallations.getInstance().id.addOnCompleteListener {
                    if (it.isSuccessful) {
                        Customer.installationId = it.result
                    }
                    WorkManager.getInstance(this).enqueue(
                        OneTimeWorkRequest
                            .Builder(SyncTokenWorker::class.java)
                            .build()
                    )
                }
            }
        }

        compositeDisposable.add(
            NetworkConnectivityManager.noConnection
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        if (it) {
                            RepeatSafeToast.show(this, R.string.connectivity_error_description)
                        }
                    },
                    { it.printStackTrace() }
                )
        )
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder()
        .setMinimumLoggingLevel(Log.INFO)
        .setWorkerFactory(workerFactory)
        .build()

    private fun createNotificationChannel() {
        // Notification channels exist only on API 26 and above. Creating the same channel id again
        // on later launches does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel("JP", "Sample Bistro", NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.description = "Sample Bistro Notifications"
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(notificationChannel)
        }
    }
}
