/*
 * Declares one method that injects dependencies into a given HomeFragment.
 */
package ro.obrinia.android.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
