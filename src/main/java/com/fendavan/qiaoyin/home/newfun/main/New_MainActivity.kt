package com.fendavan.qiaoyin.home.newfun.main

import android.content.Intent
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
import com.fendavan.javajob.Kernel
import com.fendavan.javajob.web.http.BaseUrl
import com.fendavan.javajob.web.http.desparate.api.login.LoginDataBean
import com.fendavan.qiaoyin.R
import com.fendavan.qiaoyin.home.newfun.event.ClockEvent
import com.fendavan.qiaoyin.home.newfun.fragment.Main_wdFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode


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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_main)
        findViewById<TextView>(R.id.tab_wd).setOnClickListener { showTab(wdFragment) }
        showTab(wdFragment)
        EventBus.getDefault().register(this)
        viewModel.geterror_msg().observe(this, Observer { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() })
        viewModel.qyjgxx(loginDataBean?.orgId ?: "").observe(this, Observer {
            orgCompany = it.orgCompany
            areaId = it.regionid
            areaName = it.regionname
            projectid = it.projectid
            projectName = it.projectname
        })
    }

    override fun onDestroy() {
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

    fun toWebViewlocation1(path: String, title: String, truename: String, branch: String, address: String) {
        openWeb(path, title, "truename" to truename, "branch" to branch, "address" to address)
    }

    fun toWebViewlocation2(path: String, title: String, truename: String, areaId: String, projectid: String, areaName: String, projectName: String) {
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
