/*
 * Supplies the WebService that every repository factory in this package takes, by passing a
 * Retrofit instance to NetworkModule.INSTANCE.provideRetrofitInterface.
 */
package ro.obrinia.core.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ro.obrinia.core.net.WebService;

public final class NetworkModule_ProvideRetrofitInterfaceFactory implements Factory<WebService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRetrofitInterfaceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WebService get() {
    // The Retrofit provider is resolved on every get, so any reuse of the WebService depends on
    // that provider and on the module.
    return provideRetrofitInterface(retrofitProvider.get());
  }

  public static NetworkModule_ProvideRetrofitInterfaceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRetrofitInterfaceFactory(retrofitProvider);
  }

  public static WebService provideRetrofitInterface(Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitInterface(retrofit));
  }
}
