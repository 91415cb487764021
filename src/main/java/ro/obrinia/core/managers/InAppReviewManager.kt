package ro.obrinia.core.managers

import android.app.Activity

import com.google.android.play.core.review.ReviewManagerFactory

object InAppReviewManager {
    fun requestReview(activity: Activity, completion: (Boolean) -> Unit) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        // completion runs only if requestReviewFlow succeeds. If it fails, completion is never
        // called.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val flow = manager.launchReviewFlow(activity, task.result)
                flow.addOnCompleteListener {
                    completion.invoke(it.isSuccessful)
                }
            }
        }
    }
}
