/*
 * Declares the backend's HTTP API as a Retrofit interface, with one suspend function for each
 * endpoint. Retrofit turns each set of annotations into a request made of form fields, query
 * parameters, a serialized body or multipart parts. Every function suspends until its call
 * finishes and returns a NetworkResponse that pairs the endpoint's success model with Error. Some
 * models are shared: all three checkout calls post SendOrderBody, and the order read, cancel and
 * payment-change calls all reply with GetOrderDetailResponse.
 */
package ro.obrinia.core.net

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

import ro.obrinia.core.net.models.BaseResponse
import ro.obrinia.core.net.models.ChangePhoneNumberResponse
import ro.obrinia.core.net.models.ConfirmCodeResponse
import ro.obrinia.core.net.models.LoginResponse
import ro.obrinia.core.net.models.MeResponse
import ro.obrinia.core.net.models.addresses.GetAddressesResponse
import ro.obrinia.core.net.models.addresses.GetCitiesResponse
import ro.obrinia.core.net.models.addresses.GetCountiesResponse
import ro.obrinia.core.net.models.addresses.GetStreetsResponse
import ro.obrinia.core.net.models.addresses.SaveAddressResponse
import ro.obrinia.core.net.models.banners.GetBannersResponse
import ro.obrinia.core.net.models.checkout.CheckPromotionCodeResponse
import ro.obrinia.core.net.models.checkout.CostsResponse
import ro.obrinia.core.net.models.checkout.SendOrderBody
import ro.obrinia.core.net.models.checkout.SendOrderResponse
import ro.obrinia.core.net.models.orders.GetOrderDetailResponse
import ro.obrinia.core.net.models.orders.GetOrdersResponse
import ro.obrinia.core.net.models.products.AddToFavoriteResponse
import ro.obrinia.core.net.models.products.GetFavoriteProductsResponse
import ro.obrinia.core.net.models.products.GetProductsResponse
import ro.obrinia.core.net.models.promotions.PromotionsResponse
import ro.obrinia.core.net.models.store.StoreInfoResponse
import ro.obrinia.core.net.models.vouchers.GetVouchersResponse
import ro.obrinia.core.room.entities.Address

/**
 * None of the paths has a leading slash, so Retrofit resolves each one against the path of the
 * base URL rather than the host root. In register, language defaults to "ro" and the three gdpr
 * flags default to false when the caller leaves them out, and Retrofit sends Booleans as the text
 * true or false.
 */
interface WebService {

    // auth/

    @FormUrlEncoded
    @POST("auth/register")
    suspend fun register(
        @Field("mobilePhone") mobilePhone: String,
        @Field("countryCallingCode") countryCallingCode: String,
        @Field("password") password: String,
        @Field("firstName") firstName: String,
        @Field("lastName") lastName: String,
        @Field("email") email: String,
        @Field("language") language: String = "ro",
        @Field("gdpr_notifications") gdpr_notifications: Boolean = false,
        @Field("gdpr_sms") gdpr_sms: Boolean = false,
        @Field("gdpr_email") gdpr_email: Boolean = false
    ) : NetworkResponse<LoginResponse, Error>

    @FormUrlEncoded
    @POST("auth/confirm")
    suspend fun confirmCode(
        @Field("id") id: Long?,
        @Field("code") code: String
    ) : NetworkResponse<ConfirmCodeResponse, Error>

    /**
     * Takes the same phone and calling-code pair as register and replies with the same
     * LoginResponse model, so one result handler can serve both calls.
     */
    @FormUrlEncoded
    @POST("auth/login/")
    suspend fun login(
        @Field("mobilePhone") mobilePhone: String,
        @Field("countryCallingCode") countryCallingCode: String,
        @Field("password") password: String
    ) : NetworkResponse<LoginResponse, Error>

    /**
     * Uses the key phoneNumber, not the mobilePhone key of login and register, so a field set
     * built for those calls cannot be reused here.
     */
    @FormUrlEncoded
    @POST("auth/requestResetPassword")
    suspend fun requestResetPassword(
        @Field("phoneNumber") phoneNumber: String,
        @Field("countryCallingCode") countryCallingCode: String
    ) : NetworkResponse<BaseResponse, Error>

    /**
     * Sends only the token and the new password, with no phone number or id.
     */
    @FormUrlEncoded
    @POST("auth/resetPassword")
    suspend fun resetPassword(
        @Field("token") token: String,
        @Field("password") password: String
    ) : NetworkResponse<BaseResponse, Error>

    // customer/
    @GET("customer/me")
    suspend fun me() : NetworkResponse<MeResponse, Error>

    /**
     * All five parameters are non-null, so every field is always present in the form body; the
     * reply is parsed as LoginResponse.
     */
    @FormUrlEncoded
    @POST("customer/updateToken/")
    suspend fun updateToken(
        @Field("id") id: Long,
        @Field("token") token: String,
        @Field("os") os: String,
        @Field("version") version: String,
        @Field("installationId") installationId: String
    ) : NetworkResponse<LoginResponse, Error>

    /**
     * The id goes in the query string, so id 5 gives customer/addresses?id=5.
     */
    @GET("customer/addresses")
    suspend fun addresses(
        @Query("id") id: Long
    ) : NetworkResponse<GetAddressesResponse, Error>

    @POST("customer/save_address")
    suspend fun saveAddress(@Body address: Address) : NetworkResponse<SaveAddressResponse, Error>

    /**
     * Deletion is a GET that carries the id as a query parameter; a null id drops the parameter,
     * and the request then goes out with no query at all.
     */
    @GET("customer/delete_address")
    suspend fun deleteAddress(@Query("id") id: Long?) : NetworkResponse<BaseResponse, Error>

    @GET("customer/delete")
    suspend fun deleteAccount(@Query("id") id: Long?): NetworkResponse<BaseResponse, Error>

    @FormUrlEncoded
    @POST("customer/reviewSubmitted")
    suspend fun reviewSubmitted(
        @Field("id") id: Long?,
        @Field("submitted") submitted: Boolean
    ) : NetworkResponse<BaseResponse, Error>

    /**
     * The three GDPR setters send only the enabled flag, and no id field appears in the form.
     */
    @FormUrlEncoded
    @POST("customer/setSmsGDPR")
    suspend fun setSmsGDPR(
        @Field("enabled") enabled: Boolean
    ) : NetworkResponse<BaseResponse, Error>

    @FormUrlEncoded
    @POST("customer/setEmailGDPR")
    suspend fun setEmailGDPR(
        @Field("enabled") enabled: Boolean
    ) : NetworkResponse<BaseResponse, Error>

    @FormUrlEncoded
    @POST("customer/setPushNotificationGDPR")
    suspend fun setPushNotificationGDPR(
        @Field("enabled") enabled: Boolean
    ) : NetworkResponse<BaseResponse, Error>

    /**
     * Overloaded with the multipart sendFeedback at the end of the interface; this one posts to
     * customer/feedback, and each map entry becomes one form field.
     */
    @FormUrlEncoded
    @POST("customer/feedback")
    suspend fun sendFeedback(
        @FieldMap fieldMap: Map<String, String>
    ) : NetworkResponse<BaseResponse, Error>

    @FormUrlEncoded
    @POST("customer/changePersonalData")
    suspend fun changePersonalData(
        @Field("id") id: Long?,
        @Field("firstName") firstName: String,
        @Field("lastName") lastName: String
    ) : NetworkResponse<BaseResponse, Error>

    /**
     * requestChangePhoneNumber and changePhoneNumber send identical fields and differ only in
     * their path and reply model.
     */
    @FormUrlEncoded
    @POST("customer/requestChangePhoneNumber")
    suspend fun requestChangePhoneNumber(
        @Field("id") id: Long?,
        @Field("phoneNumber") phoneNumber: String,
        @Field("countryCallingCode") countryCallingCode: String
    ) : NetworkResponse<BaseResponse, Error>

    @FormUrlEncoded
    @POST("customer/changePhoneNumber")
    suspend fun changePhoneNumber(
        @Field("id") id: Long?,
        @Field("phoneNumber") phoneNumber: String,
        @Field("countryCallingCode") countryCallingCode: String
    ) : NetworkResponse<ChangePhoneNumberResponse, Error>

    /**
     * Replies with LoginResponse, the same model that login and register return.
     */
    @FormUrlEncoded
    @POST("customer/confirmChangePhoneNumber")
    suspend fun confirmChangePhoneNumber(
        @Field("id") id: Long?,
        @Field("code") code: String
    ) : NetworkResponse<LoginResponse, Error>

    @FormUrlEncoded
    @POST("customer/requestChangeEmailAddress")
    suspend fun requestChangeEmailAddress(
        @Field("id") id: Long?,
        @Field("email") email: String
    ) : NetworkResponse<LoginResponse, Error>

    /**
     * Sends only the new password; confirmChangePassword takes only a code, and neither call sends
     * an id.
     */
    @FormUrlEncoded
    @POST("customer/requestChangePassword")
    suspend fun requestChangePassword(
        @Field("password") password: String
    ) : NetworkResponse<BaseResponse, Error>

    @FormUrlEncoded
    @POST("customer/confirmChangePassword")
    suspend fun confirmChangePassword(
        @Field("code") code: String
    ) : NetworkResponse<BaseResponse, Error>

    @FormUrlEncoded
    @POST("customer/changePassword")
    suspend fun changePassword(
        @Field("currentPassword") currentPassword: String,
        @Field("password") password: String
    ) : NetworkResponse<BaseResponse, Error>

    /**
     * The products/favorites path serves three verbs: POST adds the id as a form field, GET lists
     * the favorites and DELETE removes by a query id.
     */
    @FormUrlEncoded
    @POST("products/favorites")
    suspend fun addToFavorites(
        @Field("id") id: Long?
    ) : NetworkResponse<AddToFavoriteResponse, Error>

    @GET("products/favorites")
    suspend fun favoriteProducts() : NetworkResponse<GetFavoriteProductsResponse, Error>

    /**
     * With a null id Retrofit omits the query, so the DELETE goes to products/favorites with no
     * parameter.
     */
    @DELETE("products/favorites")
    suspend fun removeFromFavorites(
        @Query("id") id: Long?
    ) : NetworkResponse<BaseResponse, Error>

    // address/

    @GET("address/cities")
    suspend fun cities() : NetworkResponse<GetCitiesResponse, Error>

    /**
     * cities, counties and streets take no filter parameters, so each request is identical on
     * every call.
     */
    @GET("address/counties")
    suspend fun counties() : NetworkResponse<GetCountiesResponse, Error>

    @GET("address/streets")
    suspend fun streets() : NetworkResponse<GetStreetsResponse, Error>

    // checkout/

    @POST("checkout/checkpromotioncode")
    suspend fun checkPromotionCode(
        @Body sendOrderBody: SendOrderBody
    ) : NetworkResponse<CheckPromotionCodeResponse, Error>

    /**
     * checkPromotionCode, calculateCosts and sendOrder all post the same SendOrderBody type as the
     * serialized body, so one body built at checkout can be sent to each of them.
     */
    @POST("checkout/calculateCosts")
    suspend fun calculateCosts(
        @Body sendOrderBody: SendOrderBody
    ) : NetworkResponse<CostsResponse, Error>

    @POST("checkout/send")
    suspend fun sendOrder(
        @Body sendOrderBody: SendOrderBody
    ) : NetworkResponse<SendOrderResponse, Error>

    // order/

    @GET("order/one")
    suspend fun order(
        @Query("id") id: Long,
        @Query("user_id") user_id: Long?
    ) : NetworkResponse<GetOrderDetailResponse, Error>

    /**
     * Unlike order, this takes only a non-null id and no user_id.
     */
    @GET("order/all")
    suspend fun orders(
        @Query("id") id: Long
    ) : NetworkResponse<GetOrdersResponse, Error>

    /**
     * Cancelling is a GET that replies with GetOrderDetailResponse, the same model as order; a
     * null id or user_id is left out of the query.
     */
    @GET("order/cancel")
    suspend fun cancelOrder(
        @Query("id") id: Long?,
        @Query("user_id") user_id: Long?
    ) : NetworkResponse<GetOrderDetailResponse, Error>

    /**
     * payType is passed through as the string it is given, and no check of its value happens here.
     */
    @FormUrlEncoded
    @POST("order/changePaymentMethod")
    suspend fun changePaymentMethod(
        @Field("id") id: Long?,
        @Field("user_id") user_id: Long?,
        @Field("payType") payType: String
    ) : NetworkResponse<GetOrderDetailResponse, Error>

    // products/

    @GET("products/all")
    suspend fun products() : NetworkResponse<GetProductsResponse, Error>

    // promotion/

    @GET("promotion/all")
    suspend fun fetchPromotions() : NetworkResponse<PromotionsResponse, Error>

    // wallet/

    @GET("wallet")
    suspend fun fetchVouchers() : NetworkResponse<GetVouchersResponse, Error>

    // banners/

    @GET("banners/all")
    suspend fun banners() : NetworkResponse<GetBannersResponse, Error>

    // store/

    @GET("store/info")
    suspend fun getStoreInfo() : NetworkResponse<StoreInfoResponse, Error>

    /**
     * Multipart overload of sendFeedback that posts to store/feedback. The four named string parts
     * go through the Retrofit converter. attachedFile is an unnamed MultipartBody.Part, so its own
     * headers supply its name, and a null file is left out of the request.
     */
    @Multipart
    @POST("store/feedback")
    suspend fun sendFeedback(
        @Part("mobilePhone") mobilePhone: String,
        @Part("name") name: String,
        @Part("message") message: String,
        @Part("email") email: String,
        @Part attachedFile: MultipartBody.Part?,
    ) : NetworkResponse<BaseResponse, Error>


}
