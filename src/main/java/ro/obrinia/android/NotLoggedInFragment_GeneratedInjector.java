/*
 * Declares the single method through which Dagger injects dependencies into a given
 * NotLoggedInFragment.
 */
package ro.obrinia.android;

public interface NotLoggedInFragment_GeneratedInjector {
  void injectNotLoggedInFragment(NotLoggedInFragment notLoggedInFragment);
}
