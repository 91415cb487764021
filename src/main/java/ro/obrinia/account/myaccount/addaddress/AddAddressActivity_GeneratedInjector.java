/*
 * Declares one void method, injectAddAddressActivity, that receives the AddAddressActivity
 * instance to be injected.
 */
package ro.obrinia.account.myaccount.addaddress;

public interface AddAddressActivity_GeneratedInjector {
  void injectAddAddressActivity(AddAddressActivity addAddressActivity);
}
