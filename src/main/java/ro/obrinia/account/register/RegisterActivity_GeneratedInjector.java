/*
 * Declares the one method that injects dependencies into a RegisterActivity instance.
 */
package ro.obrinia.account.register;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
