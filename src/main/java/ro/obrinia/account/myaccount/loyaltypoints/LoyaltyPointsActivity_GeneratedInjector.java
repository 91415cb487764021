/*
 * Declares one void method, injectLoyaltyPointsActivity, that receives the LoyaltyPointsActivity
 * instance to be injected.
 */
package ro.obrinia.account.myaccount.loyaltypoints;

public interface LoyaltyPointsActivity_GeneratedInjector {
  void injectLoyaltyPointsActivity(LoyaltyPointsActivity loyaltyPointsActivity);
}
