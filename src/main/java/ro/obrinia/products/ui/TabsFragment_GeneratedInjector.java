/*
 * Declares one method that takes a TabsFragment for member injection.
 */
package ro.obrinia.products.ui;

public interface TabsFragment_GeneratedInjector {
  void injectTabsFragment(TabsFragment tabsFragment);
}
