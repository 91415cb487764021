/*
 * Declares the method through which Dagger injects dependencies into an OrdersActivity.
 */
package ro.obrinia.orders;

public interface OrdersActivity_GeneratedInjector {
  void injectOrdersActivity(OrdersActivity ordersActivity);
}
