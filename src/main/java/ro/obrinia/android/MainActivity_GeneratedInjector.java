/*
 * ActivityC implements this, so MainActivity is injected from activity scope.
 */
package ro.obrinia.android;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
