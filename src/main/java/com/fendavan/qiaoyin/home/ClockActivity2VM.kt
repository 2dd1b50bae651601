/*
 * Submits the clock-in inside a coroutine launched in Jobutil.scope(). A success reply goes into
 * the LiveData returned to the caller; a failure reply or any exception only sets the inherited
 * error_msg.
 */
package com.fendavan.qiaoyin.home

import androidx.lifecycle.MutableLiveData
import com.fendavan.kbase.base.BaseViewModel
import com.fendavan.kbase.constant.Const
import com.fendavan.kbase.util.ExceptionHandle
import com.fendavan.kbase.util.Jobutil
import com.fendavan.kbase.util.RFUtil
import com.fendavan.qiaoyin.home.bean.Clockbean
import kotlinx.coroutines.launch

class ClockActivity2VM : BaseViewModel() {

    /**
     * Returns a new, empty LiveData at once; it gets a value only if the reply's success flag is
     * true. Fewer than 11 entries in arr throws inside the try and ends in error_msg.
     */
    fun colckSubmit(vararg arr: String): MutableLiveData<Clockbean> {
        val clockSubmitLiveData = MutableLiveData<Clockbean>()
        Jobutil.scope().launch {
            try {
                val retrofit = RFUtil.yfrft(Const.BASE_URL)
                val api = retrofit.create(QiaoyinApi::class.java)
                // A null reply throws at !! and is reported like any other exception.
                val clockBean = api.clock(
                        arr[0],
                        arr[1],
                        arr[2],
                        arr[3],
                        arr[4],
                        arr[5],
                        arr[6],
                        arr[7],
                        arr[8],
                        arr[9],
                        arr[10])!!
                if (clockBean.success) {
                    clockSubmitLiveData.value = clockBean
                } else {
                    error_msg.value = clockBean.msg
                }
            } catch (throwable: Exception) {
                error_msg.value = ExceptionHandle.handle(throwable).message.toString()
            }
        }
        return clockSubmitLiveData
    }

}
