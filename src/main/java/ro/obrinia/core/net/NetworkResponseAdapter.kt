/*
 * Works as a Retrofit call adapter: responseType reports the success type, and adapt wraps each
 * call in NetworkResponseCall, passing along the error-body converter.
 */
package ro.obrinia.core.net

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * Adapts calls so that their results are delivered as [NetworkResponse].
 */
class NetworkResponseAdapter<S : Any, E : Any>(
  private val successType: Type,
  private val errorBodyConverter: Converter<ResponseBody, E>
) : CallAdapter<S, Call<NetworkResponse<S, E>>> {

  /**
   * Retrofit uses this type to choose the converter for successful response bodies.
   */
  override fun responseType(): Type = successType

  override fun adapt(call: Call<S>): Call<NetworkResponse<S, E>> {
    return NetworkResponseCall(call, errorBodyConverter)
  }
}
