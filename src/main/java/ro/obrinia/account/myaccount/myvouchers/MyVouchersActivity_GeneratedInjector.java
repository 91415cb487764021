/*
 * Declares the one method that injects dependencies into a MyVouchersActivity instance.
 */
package ro.obrinia.account.myaccount.myvouchers;

public interface MyVouchersActivity_GeneratedInjector {
  void injectMyVouchersActivity(MyVouchersActivity myVouchersActivity);
}
