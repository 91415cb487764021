/*
 * Wraps KeyModule.provide() as a Dagger factory; create() always returns the one lazily built
 * instance held by InstanceHolder.
 */
package ro.obrinia.account.myaccount.personaldata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PersonalDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key fails here
    // rather than later, where it is used.
    return Preconditions.checkNotNullFromProvides(PersonalDataViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PersonalDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PersonalDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
