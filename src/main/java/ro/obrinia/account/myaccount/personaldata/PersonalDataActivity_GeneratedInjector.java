/*
 * Declares the one method that injects dependencies into a PersonalDataActivity instance.
 */
package ro.obrinia.account.myaccount.personaldata;

public interface PersonalDataActivity_GeneratedInjector {
  void injectPersonalDataActivity(PersonalDataActivity personalDataActivity);
}
