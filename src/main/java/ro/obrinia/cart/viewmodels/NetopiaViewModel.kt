/*
 * Wraps three order repository calls (fetch detail, cancel, change payment method) in coroutines
 * on viewModelScope, and each call reports its outcome through a callback. All three set the
 * shared loading LiveData to true before launching and back to false once the repository answers.
 * Cancel and payment changes check the returned order, then pass null on success or a localized
 * error string on failure.
 */
package ro.obrinia.cart.viewmodels

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch

import ro.obrinia.cart.R
import ro.obrinia.core.repos.OrderRepository
import ro.obrinia.core.room.entities.Order
import ro.obrinia.core.utils.PayType

class NetopiaViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val context: Context,
) : ViewModel() {

    /**
     * Updated through postValue, so any thread can write it; observers see true while a repository
     * request is in progress.
     */
    val loading : MutableLiveData<Boolean> = MutableLiveData()

    fun fetchOrderDetail(id:String, completion: (Order?) -> Unit){
        loading.postValue(true)
        viewModelScope.launch {
            // The id must be a numeric string, because toLong throws NumberFormatException before
            // the repository is reached.
            val order = orderRepository.fetchOrderDetail(id.toLong())
            if (order != null){
                loading.postValue(false)
                completion(order)
            }else{
                loading.postValue(false)
                completion(null)
            }
        }
    }
    fun cancelOrder(id:Long?, completion: (String?) -> Unit){
        loading.postValue(true)
        viewModelScope.launch {
            val order = orderRepository.cancelOrder(id)
            loading.postValue(false)
            if (order != null){
                // Succeeds only when the returned status equals "canceled" ignoring case:
                // "CANCELED" yields null, while "cancelled" or "pending" yields the error string.
                when(order.status.lowercase()){
                    "canceled" -> completion(null)
                    else -> completion(context.getString(R.string.something_went_wrong_contact_jerry))
                }
            }else{
                completion(context.getString(R.string.something_went_wrong_contact_jerry))
            }
        }
    }

    fun changePaymentMethod(
        id: Long?,
        payType: PayType,
        completion: (String?) -> Unit
    ){
        loading.postValue(true)
        viewModelScope.launch {
            val order = orderRepository.changePaymentMethod(id, payType.name)
            loading.postValue(false)
            if (order != null){
                // Success needs more than a non-null reply: the returned order's payType must
                // equal the requested enum's name, for example the name of the PayType that was
                // passed in.
                if (order.payType == payType.name){
                    completion(null)
                }else {
                    completion(context.getString(R.string.something_went_wrong_contact_jerry))
                }
            }else{
                completion(context.getString(R.string.something_went_wrong_contact_jerry))
            }

        }
    }
}
