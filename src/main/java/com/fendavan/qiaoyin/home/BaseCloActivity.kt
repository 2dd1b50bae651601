package com.fendavan.qiaoyin.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.model.LatLng
import com.fendavan.baselibrary.BaseApplication
import com.fendavan.baselibrary.BaseCommonActivity
import com.fendavan.baselibrary.http.visit.event.CommonEvent
import com.fendavan.baselibrary.location.baidu.MyBDLocationListener
import com.fendavan.baselibrary.photo.utils.PictureSelectorUtils
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 打卡页的基础: 定位 (地址与坐标), 拍照结果, 打卡结果 (29 成功则关闭, 404 可重新打卡)
 */
abstract class BaseCloActivity : BaseCommonActivity() {
    var selectList: MutableList<LocalMedia> = ArrayList()
    var currAddress: String? = null
    var currLatLng: LatLng? = null
    var isImageStringIng = false
    var clocking = false
    private var locClient: LocationClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        PictureSelectorUtils.getInstance().initImageArrays()
        super.onCreate(savedInstanceState)
    }

    abstract fun successLocation()

    abstract fun showPhoto(selectList: MutableList<LocalMedia>)

    fun requestLocation() {
        if (locClient == null) {
            locClient = LocationClient(BaseApplication.getContext())
            val listener = MyBDLocationListener(locClient)
            listener.locationObtainListener = MyBDLocationListener.LocationObtainListener { latLng, address, _ ->
                currLatLng = latLng
                currAddress = address
                successLocation()
            }
            locClient?.registerLocationListener(listener)
            val option = LocationClientOption()
            option.setOpenGps(true)
            option.setCoorType("bd09ll")
            option.setIsNeedAddress(true)
            locClient?.setLocOption(option)
        }
        locClient?.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PictureConfig.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            PictureSelectorUtils.getInstance().getActivityResult(data, currAddress ?: "")
            showPhoto(selectList)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun disposePositionAcquisitionEvent(commonEvent: CommonEvent) {
        when (commonEvent.what) {
            29 -> {
                Toast.makeText(this, commonEvent.data as String, Toast.LENGTH_SHORT).show()
                setResult(Activity.RESULT_OK)
                finish()
            }
            404 -> clocking = false
        }
    }

    override fun onDestroy() {
        locClient?.stop()
        super.onDestroy()
    }
}
