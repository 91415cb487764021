/*
 * Supplies AppResources on demand: each get asks the stored Context provider for a Context and
 * passes it to newInstance, which calls the AppResources constructor, so the class itself keeps no
 * Context between calls.
 */
package ro.obrinia.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppResources_Factory implements Factory<AppResources> {
  private final Provider<Context> contextProvider;

  public AppResources_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppResources get() {
    return newInstance(contextProvider.get());
  }

  public static AppResources_Factory create(Provider<Context> contextProvider) {
    return new AppResources_Factory(contextProvider);
  }

  public static AppResources newInstance(Context context) {
    return new AppResources(context);
  }
}
