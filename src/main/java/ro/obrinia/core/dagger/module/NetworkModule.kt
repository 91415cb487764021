package ro.obrinia.core.dagger.module

import android.content.Context
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ro.obrinia.core.BuildConfig
import ro.obrinia.core.net.NetworkResponseAdapterFactory
import ro.obrinia.core.net.WebService
import ro.obrinia.core.utils.Constants

@Module
object NetworkModule {
    /**
     * The base URL is BuildConfig.API_URL unless the system property obrinia.api.url names another
     * backend (the start command and the tests point it at the local stand-in).
     */
    val baseUrl: String
        get() = System.getProperty("obrinia.api.url") ?: BuildConfig.API_URL

    @Provides
    @Singleton
    fun provideOkHttpClient(context: Context): OkHttpClient {
        // The token that CustomerRepository stores after login tells the backend who the customer is.
        val preferences = context.getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
        return OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = preferences.getString(Constants.SharedPreferences.Keys.ACCESS_TOKEN, null)
                val request = chain.request().newBuilder()
                if (token != null) request.header("Authorization", "Bearer $token")
                chain.proceed(request.build())
            }
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofitInterface(retrofit: Retrofit): WebService {
        return retrofit.create(WebService::class.java)
    }
}
