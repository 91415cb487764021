/*
 * Supplies the String from AddAddressViewModel_HiltModules.KeyModule.provide(), throwing
 * NullPointerException if it is null; get() just calls the static provide().
 */
package ro.obrinia.account.myaccount.addaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddAddressViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The factory holds no state, so one instance serves all callers; the JVM builds it when
   * create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final AddAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
