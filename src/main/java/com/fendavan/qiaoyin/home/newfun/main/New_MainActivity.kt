package com.fendavan.qiaoyin.home.newfun.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.baidu.mapapi.model.LatLng
import com.example.webview.WebDetailInfoActivity
import com.fendavan.baselibrary.BaseApplication
import com.fendavan.javajob.Kernel
import com.fendavan.javajob.web.http.BaseUrl
import com.fendavan.javajob.web.http.desparate.api.login.LoginDataBean
import com.fendavan.qiaoyin.R
import com.fendavan.qiaoyin.home.App
import com.fendavan.qiaoyin.home.LocationTools
import com.fendavan.qiaoyin.home.newfun.event.ClockEvent
import com.fendavan.qiaoyin.home.newfun.fragment.Main_hwFragment
import com.fendavan.qiaoyin.home.newfun.fragment.Main_wdFragment
import com.fendavan.qiaoyin.home.xiaofa.Music
import com.fendavan.qiaoyin.home.xiaofa.XiaoFaService

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale


/**
 * 新主页: 工作台与我的两个标签, 登录用户与机构信息, 当前位置, 打开网页
 */
class New_MainActivity : AppCompatActivity() {
    val loginDataBean: LoginDataBean? = Kernel.getInstance().loginDataBean
    val username: String? = loginDataBean?.username
    var orgCompany: String? = null
    var areaId: String? = null
    var projectid: String? = null
    var areaName: String? = null
    var projectName: String? = null
    var currLatLng: LatLng? = null
    var currAddress: String? = null

    private val viewModel by lazy { ViewModelProvider(this).get(New_MainVM::class.java) }
    private val wdFragment by lazy { Main_wdFragment.newInstance("", "") }
    private val hwFragment by lazy { Main_hwFragment.newInstance("", "") }
    private val locationTools = LocationTools()
    private var uploadReceiver: BroadcastReceiver? = null
    private var lastUpload = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_main)
        findViewById<TextView>(R.id.tab_hw).setOnClickListener { showTab(hwFragment) }
        findViewById<TextView>(R.id.tab_wd).setOnClickListener { showTab(wdFragment) }
        showTab(hwFragment)
        locationTools.setLocationObtainListener { latLng, address ->
            currLatLng = latLng
            currAddress = address
        }
        locationTools.requestPermissions(this)
        EventBus.getDefault().register(this)
        viewModel.geterror_msg().observe(this, Observer { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() })
        viewModel.qyjgxx(loginDataBean?.orgId ?: "").observe(this, Observer {
            orgCompany = it.orgCompany
            areaId = it.regionid
            areaName = it.regionname
            projectid = it.projectid
            projectName = it.projectname
        })
        viewModel.uploadPositionSetting(loginDataBean?.orgId ?: "").observe(this, Observer { uploadPosition(it.msg) })
    }

    /**
     * 机构要求上传位置时: 启动保活服务, 服务每次广播 xiaofa.Now 时按设置的时段与间隔(秒)上传当前位置
     */
    private fun uploadPosition(setting: UploadPositionSetting.Msg) {
        if (setting.isUploadPosition != "1" || !App.isupload) return
        uploadReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (locationTools.last.latitude > 0) currLatLng = locationTools.last
                val latLng = currLatLng ?: return
                val now = Date()
                val time = SimpleDateFormat("HH:mm", Locale.CHINA).format(now)
                if (time < setting.uploadBegintime || time > setting.uploadEndtime) return
                if (now.time - lastUpload < (setting.uploadIntervaltime.toLongOrNull() ?: 0L) * 1000) return
                lastUpload = now.time
                BaseApplication.getWorkMonitorVisits().uploadLnglat(loginDataBean?.id ?: "", "${latLng.longitude},${latLng.latitude}",
                    currAddress ?: "", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(now))
            }
        }
        registerReceiver(uploadReceiver, IntentFilter("xiaofa.Now"))
        startService(Intent(this, XiaoFaService::class.java))
        startService(Intent(this, Music::class.java))
    }

    override fun onDestroy() {
        uploadReceiver?.let { unregisterReceiver(it) }
        locationTools.stopLocation()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    //个人打卡的结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClockEvent(event: ClockEvent) {
        Toast.makeText(this, event.msg, Toast.LENGTH_SHORT).show()
    }

    private fun showTab(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.main_content, fragment).commit()
    }

    fun toWebView(path: String, title: String) {
        openWeb(path, title)
    }

    fun toWebViewlocation(path: String, title: String, lng: String, lat: String, address: String) {
        openWeb(path, title, "lng" to lng, "lat" to lat, "address" to address)
    }

    fun toWebViewWithBranch(path: String, title: String, truename: String, branch: String, address: String) {
        openWeb(path, title, "truename" to truename, "branch" to branch, "address" to address)
    }

    fun toWebViewWithProject(path: String, title: String, truename: String, areaId: String, projectid: String, areaName: String, projectName: String) {
        openWeb(path, title, "truename" to truename, "areaId" to areaId, "projectid" to projectid, "areaName" to areaName, "projectName" to projectName)
    }

    /**
     * 网页地址: 服务地址 + 页面 + 用户与机构 + 页面的参数
     */
    private fun openWeb(path: String, title: String, vararg params: Pair<String, String>) {
        val url = Uri.parse(BaseUrl.getBaseUrl() + path).buildUpon()
            .appendQueryParameter("userid", loginDataBean?.id ?: "")
            .appendQueryParameter("pid", loginDataBean?.orgId ?: "")
        params.forEach { url.appendQueryParameter(it.first, it.second) }
        val i = Intent(this, WebDetailInfoActivity::class.java)
        i.putExtra("webUrl", url.build().toString())
        i.putExtra("tiTle", title)
        startActivity(i)
    }
}
