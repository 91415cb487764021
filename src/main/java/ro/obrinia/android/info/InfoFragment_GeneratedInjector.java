/*
 * Declares the single method that takes an InfoFragment for injection.
 */
package ro.obrinia.android.info;

public interface InfoFragment_GeneratedInjector {
  void injectInfoFragment(InfoFragment infoFragment);
}
