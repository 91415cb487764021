/*
 * Declares one method that injects dependencies into a ConfirmAccountActivity instance.
 */
package ro.obrinia.account.confirmaccount;

public interface ConfirmAccountActivity_GeneratedInjector {
  void injectConfirmAccountActivity(ConfirmAccountActivity confirmAccountActivity);
}
