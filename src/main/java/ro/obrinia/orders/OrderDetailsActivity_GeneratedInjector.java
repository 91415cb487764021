/*
 * Declares the method through which Dagger injects dependencies into an OrderDetailsActivity.
 */
package ro.obrinia.orders;

public interface OrderDetailsActivity_GeneratedInjector {
  void injectOrderDetailsActivity(OrderDetailsActivity orderDetailsActivity);
}
