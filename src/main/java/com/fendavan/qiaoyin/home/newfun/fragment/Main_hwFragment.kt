/*
 * Shows a home screen of feature buttons and routes each tap to an activity or a web page once a
 * user right is confirmed. onCreateView inflates the layout. onActivityCreated then fills the
 * version label, wires the buttons through intclick and, from API 23, warns when the draw-overlays
 * permission is missing. Most handlers ask Kernel's hasUserRight about one right string. They then
 * either toast a refusal or start an activity or a New_MainActivity web-view method. The
 * location-based handlers also read the host's current position and address. Three listener
 * classes add a GPS check, and two of them a camera check, before calling back into grdk, zgkq or
 * rlsb.
 */
package com.fendavan.qiaoyin.home.newfun.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PermissionUtils
import com.example.locationmonitor.LocationActivity
import com.fendavan.javajob.Kernel
import com.fendavan.qiaoyin.R
import com.fendavan.qiaoyin.home.ClockActivity2
import com.fendavan.qiaoyin.home.authorize.AuthorizeActivity
import com.fendavan.qiaoyin.home.monitor.MonitoringJobActivity
import com.fendavan.qiaoyin.home.msgcollection.PositionAcquisitionActivity
import com.fendavan.qiaoyin.home.newfun.main.New_MainActivity
import com.fendavan.qiaoyin.home.problemrecord.ProblemRecordCenterActivity
import com.fendavan.qiaoyin.home.solve.QualityInspectionActivity
import com.fendavan.refuel.Refuel_RegisterActivity

import kotlinx.android.synthetic.main.fragment_main_hw.view.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.support.v4.toast
import org.jetbrains.anko.toast

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class Main_hwFragment : Fragment() {

    /**
     * Set only from the arguments Bundle that newInstance writes under ARG_PARAM1 and ARG_PARAM2.
     */
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment is built without newInstance, so both params keep
        // their null defaults.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * Passing false means the view is not attached to container here; the fragment manager adds
     * the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_main_hw, container, false)
    }

    /**
     * Runs after onCreateView, so view is the inflated fragment_main_hw layout and the synthetic
     * properties resolve their ids in it.
     */
    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The label shows the installed app's version code, read through AppUtils.
        view!!.cygn_t.text = "(当前版本码:" + AppUtils.getAppVersionCode() + ")"
        intclick()
        // The draw-overlays permission check exists only from API 23, so older devices never see
        // this warning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.isGrantedDrawOverlays()) {

                // The alert has no title and takes its yes and no buttons from
                // DrawOverlaysAlertButtons. It reappears each time this method runs while the
                // permission is still missing.
                requireActivity().alert("悬浮窗权限未被授予，请前往设置-权限-显示悬浮窗", null, DrawOverlaysAlertButtons).show()
            }
        }
    }

    private fun intclick() {
        // The listener classes call back into grdk, zgkq and rlsb, so those three must stay
        // internal rather than private.
        view!!.cygn_grdk.setOnClickListener(GrdkClickListener(this))
        view!!.cygn_zgkq.setOnClickListener(ZgkqClickListener(this))
        view!!.cygn_qj.setOnClickListener { qj() }
        view!!.cygn_kqtj.setOnClickListener { kqtj() }
        view!!.cygn_zyrw.setOnClickListener { zyrw() }
        view!!.cygn_zyjc.setOnClickListener { zyjc() }
        view!!.cygn_xxcj.setOnClickListener { xxcj() }
        view!!.cygn_more.setOnClickListener { tododev() }
        view!!.zygl_zyjc.setOnClickListener { zyjc() }
        view!!.zygl_zyrw.setOnClickListener { zyrw() }
        view!!.zygl_wzjk.setOnClickListener { wzjk() }
        view!!.zygl_gpzy.setOnClickListener { tododev() }
        view!!.zygl_zyld.setOnClickListener { tododev() }
        view!!.zygl_zywg.setOnClickListener { tododev() }
        view!!.zygl_zybp.setOnClickListener { tododev() }
        view!!.zygl_xxcj.setOnClickListener { xxcj() }
        // Unlike cygn_grdk and cygn_zgkq, these two buttons call grdk and zgkq directly, with no
        // GPS or camera check first.
        view!!.kqgl_grdk.setOnClickListener { grdk() }
        view!!.kqgl_zgkq.setOnClickListener { zgkq() }
        view!!.kqgl_xjsq.setOnClickListener { xjsq() }
        view!!.kqgl_jbsq.setOnClickListener { jbsq() }
        view!!.kqgl_kqsq.setOnClickListener { kqsq() }
        view!!.kqgl_gzhb.setOnClickListener { tododev() }
        view!!.kqgl_rlsb.setOnClickListener(RlsbClickListener(this))
        view!!.kqgl_jcsh.setOnClickListener { jcsh() }
        view!!.kqgl_chuchai.setOnClickListener { chuchai() }
        view!!.bbzx_zybb.setOnClickListener { tododev() }
        view!!.bbzx_cwbb.setOnClickListener { tododev() }
        view!!.bbzx_ycbb.setOnClickListener { tododev() }
        view!!.rsxz_kqbb.setOnClickListener { tododev() }
        view!!.cggl_gjlq.setOnClickListener { tododev() }
        view!!.cwgl_ywfx.setOnClickListener { tododev() }
        view!!.cwgl_yhtj.setOnClickListener { tododev() }
        view!!.cwgl_wxtj.setOnClickListener { tododev() }
        view!!.cwgl_bytj.setOnClickListener { tododev() }
        view!!.cwgl_lptj.setOnClickListener { tododev() }
        view!!.hjsy_jctj.setOnClickListener { tododev() }
        view!!.zcgl_jygl.setOnClickListener { jygl() }
        view!!.zhgc_aqjc.setOnClickListener { aqjc() } //安全巡检
        view!!.zhgc_clzg.setOnClickListener { clzg() } //车辆整改
        view!!.cggl_wtfk.setOnClickListener { wtfk() } //问题反馈


    }

    private fun jygl() {
        // Each gated handler has the same shape: when hasUserRight returns false, nopermission
        // toasts and nothing is started.
        if (!Kernel.getInstance().hasUserRight("Oildj")) {
            nopermission()
        } else {
            // The safe cast gives null when the host is not New_MainActivity, so the logindata
            // extra can then be null.
            val account = (activity as? New_MainActivity)?.loginDataBean
            requireActivity().startActivity<Refuel_RegisterActivity>(
                "logindata" to account
            )
        }
    }

    private fun jcsh() {        //问题审核
        if (!Kernel.getInstance().hasUserRight("supervisionaduit")) {
            nopermission()
        } else {
            requireActivity().startActivity<ProblemRecordCenterActivity>()
        }
    }

    private fun kqsq() {
        if (!Kernel.getInstance().hasUserRight("attendance_authorization")) {
            nopermission()
        } else {
            requireActivity().startActivity<AuthorizeActivity>()
        }
    }

    private fun jbsq() {
        // This handler checks no user right, and the hard cast throws ClassCastException if the
        // host is not New_MainActivity.
        val activity = activity as New_MainActivity
        activity.toWebView("overtime.html", "加班申请")


    }

    private fun xjsq() {
        // The ask_for_leave right is shared with qj and chuchai, so a single grant opens all three
        // pages.
        if (!Kernel.getInstance().hasUserRight("ask_for_leave")) {
            nopermission()
        } else {
            val activity = activity as New_MainActivity
            activity.toWebView("cancellLeave.html", "销假申请")
        }

    }

    //远程监控
    private fun wzjk() {
        if (!Kernel.getInstance().hasUserRight("location_monitoring")) {
            nopermission()
        } else {
            requireActivity().startActivity<LocationActivity>()
        }
    }

    //信息采集
    private fun xxcj() {
        if (!Kernel.getInstance().hasUserRight("information_collection")) {
            nopermission()
        } else {
            requireActivity().startActivity<PositionAcquisitionActivity>()
        }
    }

    private fun zyjc() {
        if (!Kernel.getInstance().hasUserRight("supervision_module")) {
            nopermission()
        } else {
            requireActivity().startActivity<MonitoringJobActivity>()
        }

    }

    private fun zyrw() {
        if (!Kernel.getInstance().hasUserRight("homework_task")) {
            nopermission()
        } else {
            requireActivity().startActivity<QualityInspectionActivity>()
        }
    }

    private fun kqtj() {
        if (!Kernel.getInstance().hasUserRight("Functions_statistics")) {
            nopermission()
        } else {
            val activity = activity as New_MainActivity
            activity.toWebView("checkStatistics.html", "考勤统计")
        }

    }

    private fun qj() {
        if (!Kernel.getInstance().hasUserRight("ask_for_leave")) {
            nopermission()
        } else {
            val activity = activity as New_MainActivity
            activity.toWebView("askForLeave.html", "请假")
        }

    }

    private fun chuchai() {
        if (!Kernel.getInstance().hasUserRight("ask_for_leave")) {
            nopermission()
        } else {
            val activity = activity as New_MainActivity
            activity.toWebView("evectionForLeave.html", "出差")
        }

    }


    //主管考勤
    internal fun zgkq() {
        if (!Kernel.getInstance().hasUserRight("director_attendance")) {
            nopermission()
        } else {
            // The safe casts give null for any other host, which sends control to the toast
            // branch, so the hard cast below is reached only after they succeed.
            val LatLng = (activity as? New_MainActivity)?.currLatLng
            val addstr = (activity as? New_MainActivity)?.currAddress
            // A position and a non-empty address are both required; until the host has them, the
            // user only sees the locating toast and must tap again.
            if (LatLng != null && addstr != null && addstr != "") {
                val lat = LatLng.latitude
                val lng = LatLng.longitude
                // Example: a fix at latitude 30.000000 and longitude 120.000000 is sent as
                // 29.996158 and 119.988024.
                val lat2 = lat - 0.003842                   //真实坐标和web坐标的偏移误差
                val lng2 = lng - 0.011976
                val activity = activity as New_MainActivity
                // The web call takes longitude before latitude, both formatted by Double.toString,
                // followed by the address.
                activity.toWebViewlocation("governoraAtendance.html", "主管考勤", lng2.toString(), lat2.toString(), addstr)
            } else toast("定位中...")
        }
    }

    //安全巡检
    private fun aqjc() {
        if (!Kernel.getInstance().hasUserRight("App_inspection")) {
            nopermission()
        } else {
            val LatLng = (activity as? New_MainActivity)?.currLatLng
            val addstr = (activity as? New_MainActivity)?.currAddress
            val truename = (activity as? New_MainActivity)?.username
            val branch = (activity as? New_MainActivity)?.orgCompany
            // A known position is required here even though only the address is forwarded. A
            // missing name or branch becomes an empty string rather than blocking the page.
            if (LatLng != null && addstr != null && addstr != "") {
                val activity = activity as New_MainActivity
                activity.toWebViewWithBranch(
                    "vehiclecheck/index.html",
                    "车辆检查",
                    truename ?: "",
                    branch ?: "",
                    addstr
                )
            } else toast("定位中...")
        }

    }

    //车辆整改
    private fun clzg() {
        if (!Kernel.getInstance().hasUserRight("App_abarbeitung")) {
            nopermission()
        } else {
            val LatLng = (activity as? New_MainActivity)?.currLatLng
            val addstr = (activity as? New_MainActivity)?.currAddress
            val truename = (activity as? New_MainActivity)?.username
            val branch = (activity as? New_MainActivity)?.orgCompany
            // Same location gate and arguments as aqjc; only the page and the title differ.
            if (LatLng != null && addstr != null && addstr != "") {
                val activity = activity as New_MainActivity
                activity.toWebViewWithBranch(
                    "vehiclecheck/carchange.html",
                    "车辆整改",
                    truename ?: "",
                    branch ?: "",
                    addstr
                )
            } else toast("定位中...")
        }

    }

    //问题反馈
    private fun wtfk() {
        if (!Kernel.getInstance().hasUserRight("QualityFeedBack")) {
            nopermission()
        } else {
            val truename = (activity as? New_MainActivity)?.username
            val areaId = (activity as? New_MainActivity)?.areaId
            val projectid = (activity as? New_MainActivity)?.projectid
            val areaName = (activity as? New_MainActivity)?.areaName
            val projectName = (activity as? New_MainActivity)?.projectName
            // No location is needed here, and each missing project field becomes an empty string,
            // but the hard cast still throws if the host is not New_MainActivity.
            val activity = activity as New_MainActivity
            activity.toWebViewWithProject(
                "vehiclecheck/feedback.html",
                "问题反馈",
                truename ?: "",
                areaId ?: "",
                projectid ?: "",
                areaName ?: "",
                projectName ?: ""
            )

        }
    }

    //人脸识别
    internal fun rlsb() {
        // Uses the same director_attendance right as zgkq, and is reached through
        // RlsbClickListener only after its GPS and camera checks.
        if (!Kernel.getInstance().hasUserRight("director_attendance")) {
            nopermission()
        } else {
            val LatLng = (activity as? New_MainActivity)?.currLatLng
            val addstr = (activity as? New_MainActivity)?.currAddress
            if (LatLng != null && addstr != null && addstr != "") {
                val lat = LatLng.latitude
                val lng = LatLng.longitude
                // Applies the same offsets as zgkq, so both pages receive identically shifted
                // coordinates.
                val lat2 = lat - 0.003842                   //真实坐标和web坐标的偏移误差
                val lng2 = lng - 0.011976
                val activity = activity as New_MainActivity
                activity.toWebViewlocation(
                    "governoraAtendanceFace.html",
                    "人脸识别",
                    lng2.toString(),
                    lat2.toString(),
                    addstr
                )
            } else toast("定位中...")
        }

    }

    internal fun grdk() {
        // Reached through GrdkClickListener after its GPS check, or directly from kqgl_grdk with
        // no check.
        if (!Kernel.getInstance().hasUserRight("persional_clock")) {
            nopermission()
        } else {
            requireActivity().startActivity<ClockActivity2>()
        }
    }

    /**
     * Used by buttons that open nothing; it only toasts, and its text differs from nopermission's
     * only by the trailing dots.
     */
    private fun tododev() {
        requireActivity().toast("权限不足...")
    }

    private fun nopermission() {
        requireActivity().toast("权限不足")
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment Main_hwFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            Main_hwFragment().apply {
                // Arguments must be set before the fragment is attached; onCreate reads them back
                // under the same keys.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
