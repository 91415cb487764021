/*
 * SingletonC implements this, so App's fields are injected from the root component.
 */
package ro.obrinia.android;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
