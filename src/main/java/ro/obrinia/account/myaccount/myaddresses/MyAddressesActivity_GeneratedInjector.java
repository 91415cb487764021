/*
 * Declares one void method, injectMyAddressesActivity, that receives the MyAddressesActivity
 * instance to be injected.
 */
package ro.obrinia.account.myaccount.myaddresses;

public interface MyAddressesActivity_GeneratedInjector {
  void injectMyAddressesActivity(MyAddressesActivity myAddressesActivity);
}
