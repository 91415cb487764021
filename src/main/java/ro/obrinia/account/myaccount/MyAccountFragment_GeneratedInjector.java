/*
 * Declares one void method, injectMyAccountFragment, that receives the MyAccountFragment instance
 * to be injected.
 */
package ro.obrinia.account.myaccount;

public interface MyAccountFragment_GeneratedInjector {
  void injectMyAccountFragment(MyAccountFragment myAccountFragment);
}
