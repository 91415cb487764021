/*
 * ActivityC implements this, so CustomWebActivity is injected from activity scope.
 */
package ro.obrinia.android;

public interface CustomWebActivity_GeneratedInjector {
  void injectCustomWebActivity(CustomWebActivity customWebActivity);
}
