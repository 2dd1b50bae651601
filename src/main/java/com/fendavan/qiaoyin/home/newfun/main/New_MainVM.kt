/*
 * Runs the two Apiservice requests in coroutines. Each method returns a new LiveData at once and
 * fills it only on a good reply. Any failure from either method goes to one shared error LiveData.
 */
package com.fendavan.qiaoyin.home.newfun.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fendavan.javajob.web.http.BaseUrl
import com.fendavan.kbase.util.ExceptionHandle
import com.fendavan.kbase.util.Jobutil
import com.fendavan.kbase.util.RFUtil

import kotlinx.coroutines.launch

class New_MainVM:ViewModel() {
    /**
     * Both requests write here, so an observer cannot tell which one failed.
     */
    private val error_msg by lazy { MutableLiveData<String>() }
    fun geterror_msg(): MutableLiveData<String> {
        return error_msg
    }


    fun uploadPositionSetting(orgId:String):MutableLiveData<UploadPositionSetting>{
        val get_uploadPositionSetting=MutableLiveData<UploadPositionSetting>()
        // Setting value directly is only valid on the main thread, so this scope must dispatch
        // there.
        Jobutil.scope().launch {
            try {
                // The Retrofit service is built again on each call from the current base URL.
                val itemApi = RFUtil.yfrft(BaseUrl.getBaseUrl()).create(Apiservice::class.java)
                val uploadPositionSetting=itemApi.uploadPositionSetting(orgId)

                // When success is false, the returned LiveData never gets a value; only error_msg
                // changes.
                if (uploadPositionSetting.success){
                    get_uploadPositionSetting.value=uploadPositionSetting

                }else{
                    error_msg.value=uploadPositionSetting.msgTitle
                }
            }catch (e: Exception) {
                // Failures in building the service, the network call or decoding are all mapped
                // through ExceptionHandle.
                error_msg.value = ExceptionHandle.handle(e).message.toString()
            }
        }
        // This returns before the request finishes, so callers must observe the LiveData.
        return get_uploadPositionSetting
    }


    /**
     *企业机构信息
     */
    fun qyjgxx(orgId:String):MutableLiveData<Qyjgxx>{
        val get_qyjgxx=MutableLiveData<Qyjgxx>()
        Jobutil.scope().launch {
            try {
                val itemApi = RFUtil.yfrft(BaseUrl.getBaseUrl()).create(Apiservice::class.java)
                val qyjgxx=itemApi.qyjgxx(orgId)

                // A reply whose orgCompany is the empty string counts as a failure, even if the
                // request itself succeeded.
                if (qyjgxx.orgCompany!=""){
                    get_qyjgxx.value=qyjgxx

                }else{
                    error_msg.value="未返回机构id"
                }
            }catch (e: Exception) {
                error_msg.value = ExceptionHandle.handle(e).message.toString()
            }
        }
        return get_qyjgxx
    }
}
