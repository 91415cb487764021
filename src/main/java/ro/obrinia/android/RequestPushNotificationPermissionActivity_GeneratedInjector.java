/*
 * Declares the single method through which Dagger injects dependencies into a given
 * RequestPushNotificationPermissionActivity instance.
 */
package ro.obrinia.android;

public interface RequestPushNotificationPermissionActivity_GeneratedInjector {
  void injectRequestPushNotificationPermissionActivity(
      RequestPushNotificationPermissionActivity requestPushNotificationPermissionActivity);
}
