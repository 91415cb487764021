/*
 * Declares the one method that injects dependencies into a ResetPasswordActivity instance.
 */
package ro.obrinia.account.myaccount.resetpassword;

public interface ResetPasswordActivity_GeneratedInjector {
  void injectResetPasswordActivity(ResetPasswordActivity resetPasswordActivity);
}
