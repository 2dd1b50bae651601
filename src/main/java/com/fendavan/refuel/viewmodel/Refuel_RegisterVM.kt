/*
 * Backs a refuel registration screen. It loads a vehicle's details and oil-card data, loads two
 * server dictionaries (refuel types and fuel suppliers) as lookup maps, and submits a refuel
 * record. Each method creates a new MutableLiveData, starts a coroutine from Jobutil.scope(),
 * builds a Retrofit API on Const.BASE_URL, and returns the LiveData at once, before the request
 * finishes. Results come later in that LiveData, and failures go to the inherited error_msg.
 * Callers therefore need to observe both, and the methods share no state other than error_msg.
 */
package com.fendavan.refuel.viewmodel

import androidx.lifecycle.MutableLiveData

import com.fendavan.kbase.constant.Const
import com.fendavan.kbase.util.ExceptionHandle
import com.fendavan.kbase.util.Jobutil
import com.fendavan.kbase.util.RFUtil
import com.fendavan.refuel.api.AddRefulRegistrationApi
import com.fendavan.refuel.api.GetDictLinkApi
import com.fendavan.refuel.api.GetVehicleDataAndOilCardByVehicleIdApi
import com.fendavan.refuel.netbean.EasyResult
import com.fendavan.refuel.netbean.GetDictLink
import com.fendavan.refuel.netbean.GetVehicleDataAndOilCardByVehicleId
import com.fendavan.refuel.viewmodel.base.Refuel_BaseVM

import kotlinx.coroutines.launch

class Refuel_RegisterVM : Refuel_BaseVM() {

    /**
     * 根据车辆ID获取车辆和油卡信息
     * @param vehicleid
     * @return GetVehicleDataAndOilCardByVehicleId 车辆和油卡对象
     */
    fun getVehicleDataAndOilCardByVehicleId(
        vehicleid: String
    ): MutableLiveData<GetVehicleDataAndOilCardByVehicleId> {
        val data = MutableLiveData<GetVehicleDataAndOilCardByVehicleId>()
        Jobutil.scope().launch {
            try {
                val retrofit = RFUtil.yfrft(Const.BASE_URL)
                val api = retrofit.create(GetVehicleDataAndOilCardByVehicleIdApi::class.java)
                // The !! turns a null body into a NullPointerException, which the catch reports
                // like any other failure. On every failure path data is never set, so an observer
                // of data alone receives nothing.
                val response = api.getVehicleDataAndOilCardByVehicleId(vehicleid)!!
                if (response.success) {
                    // Only a response whose success flag is true reaches data. When the flag is
                    // false, the server's msg is posted to error_msg instead.
                    data.value = response
                } else {
                    error_msg.value = response.msg
                }
            } catch (e: Exception) {
                // Calling toString on a nullable message gives the text "null" when the handled
                // exception has no message.
                error_msg.value = ExceptionHandle.handle(e).message.toString()
            }
        }
        return data
    }

    /**
     * 获取加油类型数据字典
     * @return Map 以每项第二列为键、第一列为值
     */
    fun getDictLink(): MutableLiveData<Map<String, String>> {
        val data = MutableLiveData<Map<String, String>>()
        Jobutil.scope().launch {
            try {
                val retrofit = RFUtil.yfrft(Const.BASE_URL)
                val api = retrofit.create(GetDictLinkApi::class.java)
                // The dictionary is selected by its first argument, here the refuel types.
                val response = api.getDictLink("vehicle_refultype", "dg1168")!!
                val map = mutableMapOf<String, String>()
                for (i in 0 until response.size) {
                    // Each row's second item becomes the key and its first the value, so a row
                    // ["a","b"] gives the entry "b" to "a". Rows with a repeated key overwrite
                    // earlier ones, an empty response posts an empty map, and a row with fewer
                    // than two items throws, so no partial map is posted.
                    map.put(response[i][1], response[i][0])
                }
                data.value = map
            } catch (e: Exception) {
                error_msg.value = ExceptionHandle.handle(e).message.toString()
            }
        }
        return data
    }

    /**
     * 获取油品供应商数据字典
     */
    fun getSupplier(): MutableLiveData<Map<String, String>> {
        val data = MutableLiveData<Map<String, String>>()
        Jobutil.scope().launch {
            try {
                val retrofit = RFUtil.yfrft(Const.BASE_URL)
                val api = retrofit.create(GetDictLinkApi::class.java)
                // This works the same way as getDictLink but reads the fuel supplier dictionary.
                val response = api.getDictLink("fuel_supplier", "dg1168")!!
                val map = mutableMapOf<String, String>()
                for (i in 0 until response.size) {
                    map.put(response[i][1], response[i][0])
                }
                data.value = map
            } catch (e: Exception) {
                error_msg.value = ExceptionHandle.handle(e).message.toString()
            }
        }
        return data
    }

    /**
     * 提交加油信息
     */
    fun refuelSubmit(
        regionid: String,
        projectid: String,
        vehicleid: String,
        refultime: String,
        refultype: String,
        nowmileage: String,
        refulsupplier: String,
        refulpoint: String,
        refulnum: String,
        refulprice: String,
        reful_exception: String,
        reful_way: String,
        personerid_modified: String
    ): MutableLiveData<EasyResult> {
        val data = MutableLiveData<EasyResult>()
        Jobutil.scope().launch {
            try {
                val retrofit = RFUtil.yfrft(Const.BASE_URL)
                val api = retrofit.create(AddRefulRegistrationApi::class.java)
                // All arguments are Strings passed by position, so a reordering here would still
                // compile. Their order must therefore match the API method's parameter order.
                val response = api.addRefulRegistration(
                    regionid,
                    projectid,
                    vehicleid,
                    refultime,
                    refultype,
                    nowmileage,
                    refulsupplier,
                    refulpoint,
                    refulnum,
                    refulprice,
                    reful_exception,
                    reful_way,
                    personerid_modified
                )!!
                if (response.success) {
                    data.value = response
                } else {
                    error_msg.value = response.msg
                }
            } catch (e: Exception) {
                error_msg.value = ExceptionHandle.handle(e).message.toString()
            }
        }
        return data
    }
}
