/*
 * Wraps UtilityModule.provideAppResources as a Dagger Factory for AppResources. get reads the
 * context provider on each call and passes the result to the static provideAppResources, which
 * throws NullPointerException if the module returns null.
 */
package ro.obrinia.core.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.utils.AppResources;

/**
 * Supplies AppResources over the application context. The component scopes it, not this factory.
 */
public final class UtilityModule_ProvideAppResourcesFactory implements Factory<AppResources> {
  private final Provider<Context> contextProvider;

  public UtilityModule_ProvideAppResourcesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppResources get() {
    // No instance is kept here, so each call makes the module build a new AppResources.
    return provideAppResources(contextProvider.get());
  }

  public static UtilityModule_ProvideAppResourcesFactory create(Provider<Context> contextProvider) {
    return new UtilityModule_ProvideAppResourcesFactory(contextProvider);
  }

  public static AppResources provideAppResources(Context context) {
    return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.provideAppResources(context));
  }
}
