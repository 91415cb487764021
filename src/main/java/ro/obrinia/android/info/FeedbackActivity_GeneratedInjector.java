/*
 * Declares the single method that takes a FeedbackActivity for injection.
 */
package ro.obrinia.android.info;

public interface FeedbackActivity_GeneratedInjector {
  void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
