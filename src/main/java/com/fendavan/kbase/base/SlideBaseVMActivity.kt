/*
 * Provides a base for swipe-back screens that pair with a ViewModel of a given class and can fetch
 * the device location through the Baidu location client. onCreate locks portrait, sets the status
 * bar, and observes the ViewModel's error messages. Each error message dismisses the loading
 * dialog and shows a toast. Location work flows from requestLocation, which checks permissions, to
 * gainCurrLocation, which rebuilds and starts a LocationClient. Fixes reaching the inner listener
 * are stored in currLatLng and currAddress before subclasses are told through successLocation.
 */
package com.fendavan.kbase.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.location.LocationClientOption.LocationMode
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.fendavan.baselibrary.BaseApplication
import com.fendavan.baselibrary.location.baidu.MyBDLocationListener
import com.fendavan.baselibrary.photo.utils.ToastUtils
import com.fendavan.baselibrary.utils.LocationGpsUtils
import com.fendavan.kbase.util.LoadDialog
import me.imid.swipebacklayout.lib.app.SwipeBackActivity
import org.jetbrains.anko.alert

abstract class SlideBaseVMActivity<VM : BaseViewModel>(
    private val vmclazz: Class<VM>
) : SwipeBackActivity() {

    val loading by lazy { LoadDialog(this) }

    /**
     * Created on first access through a ViewModelProvider scoped to this activity, using vmclazz
     * to pick the ViewModel type.
     */
    val viewModel: VM by lazy { ViewModelProvider(this).get(vmclazz) }

    protected val error_ob by lazy {
        // Dismissing the loading dialog before the toast keeps a failed request from leaving the
        // dialog showing.
        Observer<String> {
            loading.dismiss()
            Toast.makeText(this, it, Toast.LENGTH_SHORT).apply { show() }
        }
    }

    private val myBDLocationListener = MyGainLocationListener()

    /**
     * Inner so it can write the outer activity's fields; both fields are set before
     * successLocation runs, so subclasses can read them there.
     */
    inner class MyGainLocationListener : MyBDLocationListener.LocationObtainListener {
        override fun getLocation(latLng: LatLng, address: String, speed: Double) {
            this@SlideBaseVMActivity.currLatLng = latLng
            this@SlideBaseVMActivity.currAddress = address
            successLocation()
        }
    }

    protected abstract fun successLocation()

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.setStatusBarColor(this, 0)
        // Registered with this activity as lifecycle owner, so delivery of error messages follows
        // its lifecycle.
        viewModel.apply {
            getErrormsg().observe(this@SlideBaseVMActivity, error_ob)
        }
    }

    fun finishact(view: View) {
        finish()
    }

    fun unkeyboard() {
        //隐藏键盘
        val manager = ((getSystemService(INPUT_METHOD_SERVICE)) as InputMethodManager)
        // Hides the keyboard only while the input method is active; with no focused view the token
        // passed is null.
        if (manager.isActive) {
            manager.hideSoftInputFromWindow(
                this.currentFocus?.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    var setdiashow = false

    var currLatLng: LatLng? = null
    var currAddress = ""
    @SuppressLint("CheckResult")
    open fun requestLocation() {
        // Both fine and coarse permissions must be granted. Otherwise the request is made, a toast
        // and the GPS prompt are shown, and location is still started at once.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            (myBDLocationListener)?.let {
                gainCurrLocation(it)
            }
        } else {
            PermissionUtils.permission("LOCATION").request()
            ToastUtils.showToast("当前定位未获取成功")
            openGPSSetting()
            (myBDLocationListener)?.let {
                gainCurrLocation(it)
            }
        }
    }

    fun openGPSSetting() {
        // The alert appears only when GPS is reported off; the positive button opens the system
        // location settings, the negative one just closes.
        if (!LocationGpsUtils.isGpsOPen(this)) {
            alert("当前检测GPS未打开，请前往设置") {
                positiveButton(android.R.string.yes) {
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
                        startActivity(this)
                    }
                }
                negativeButton(android.R.string.no) {}
            }.show()

        }
    }

    private var mLocClient: LocationClient? = null
    open fun gainCurrLocation(locationObtainListener: MyBDLocationListener.LocationObtainListener?) {
        // The previous client is stopped before a new one replaces it, so repeated calls do not
        // leave an older client running.
        mLocClient?.stop()
        mLocClient = LocationClient(BaseApplication.getContext())
        val listener = MyBDLocationListener(mLocClient)
        listener.locationObtainListener = locationObtainListener
        mLocClient?.registerLocationListener(listener)
        val option = LocationClientOption()
        option.setOpenGps(true)// 打开gps
        option.locationMode = LocationMode.Hight_Accuracy // 设置定位模式
        // Coordinates use the bd09ll system with addresses included, and the 10000 ms scan span
        // asks for repeated updates until stopLocation is called.
        option.setCoorType("bd09ll") // 设置坐标类型
        option.setScanSpan(10000)
        option.setIsNeedAddress(true)

        mLocClient?.setLocOption(option)
        mLocClient?.start()
    }

    open fun stopLocation() {
        if (mLocClient != null) {
            if (mLocClient != null) {
                mLocClient?.stop()
            }
        }
    }
}
