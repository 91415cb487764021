package ro.obrinia.core.managers

import android.app.Activity

import com.google.android.play.core.review.ReviewManagerFactory

object InAppReviewManager {
    fun requestReview(activity: Activity, completion: (Boolean) -> Unit) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        // completion runs with the launch result if requestReviewFlow succeeds. If it fails,
        // completion is called with false.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val flow = manager.launchReviewFlow(activity, task.result)
                flow.addOnCompleteListener {
                    completion.invoke(it.isSuccessful)
                }
            } else {
                completion.invoke(false)
            }
        }
    }
}
