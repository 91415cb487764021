/*
 * Matches Retrofit return types of the form Call<NetworkResponse<S, E>> and returns a
 * NetworkResponseAdapter for them. Any other type gets null, so Retrofit asks its next factory.
 */
package ro.obrinia.core.net

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Hands out [NetworkResponseAdapter] for the WebService methods that return
 * NetworkResponse<T, E> (suspend methods return Call<NetworkResponse<T, E>> to Retrofit).
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        // With a null skipPast, Retrofit searches every registered converter factory for one that
        // can read the error type E, and throws if none can, so adapter creation fails.
        val errorBodyConverter = retrofit.nextResponseBodyConverter<Any>(null, errorType, annotations)
        return NetworkResponseAdapter<Any, Any>(successType, errorBodyConverter)
    }
}
