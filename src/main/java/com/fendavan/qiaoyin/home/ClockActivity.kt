/*
 * Runs a personal clock-in screen that shows the current time, requests a location, takes one
 * picture and submits a clock record. initCView binds views and starts location. successLocation
 * and showPhoto are callbacks that refresh the labels, and showPhoto also displays the picture and
 * sets isImageStringIng. The debounced confirm button checks sign type, currAddress, the picture
 * string from PictureSelectorUtils and isImageStringIng in turn. It then converts currLatLng to
 * Baidu coordinates and sends the record once, guarded by clocking.
 */
package com.fendavan.qiaoyin.home

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import butterknife.BindView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.fendavan.baselibrary.BaseApplication
import com.fendavan.baselibrary.location.TransBaiduGaodePoint
import com.fendavan.baselibrary.photo.utils.PictureSelectorUtils
import com.fendavan.baselibrary.photo.utils.TimeUtils
import com.fendavan.javajob.Kernel
import com.fendavan.qiaoyin.R
import kotlin.jvm.JvmField

class ClockActivity : BaseCloActivity() {

    private var llParent:LinearLayout?=null;
    private var photoView: ImageView?=null;
    private var confirmClock:TextView?=null
    private var deletePhoto:TextView?=null
    //打卡时间
    private var clockTime:TextView?=null
    //打卡地点
    private var clockLocation:TextView?=null
    @BindView(R.id.sbdk)
    @JvmField
    var sbdk: RadioButton ?= null
    @BindView(R.id.xbdk)
    @JvmField
    var xbdk: RadioButton ?= null
    //打卡类型
    private var mSigntype:String= "";
    /**
     *  区域id
     *  无不传值
     */
    private val useridflag:String = ""
    /**
     * 终端类型
     * 无不传值
     */
    private val terflag:String = ""
    //点击事件
    private val clickListener = View.OnClickListener {
        // Shared handler for the back, delete, location and photo taps; ids without an action here
        // fall into empty branches.
        when (it.getId()) {
            R.id.tv_back -> finish()
            R.id.confirm_clock->{}
            // Emptying selectList means the next photo tap opens the picker again instead of the
            // enlarged view.
            R.id.delete_photo->{
                //清除选择的图片
                photoView!!.background = null
                selectList.clear()
            }
            R.id.location_detail->{}
            R.id.clock_location -> {
                requestLocation()
            }
            R.id.photo->{
                // A picture can be added only once a location exists. With none, the user is sent
                // to GPS settings. With an empty selection the tap opens the picker popup on
                // llParent; otherwise it enlarges picture 0.
                if(!currAddress.isNullOrEmpty()){
                    if(selectList.size==0){
                        //实例化图片上传工具类
                        PictureSelectorUtils.getInstance().initPopupView(this@ClockActivity,llParent,
                            selectList,1)
                    }else{
                        //实例化图片，查看大图
                        PictureSelectorUtils.getInstance().zoomPicture(this@ClockActivity,
                            selectList,0)
                    }
                }else{
                    Toast.makeText(this@ClockActivity, "无定位地点", Toast.LENGTH_SHORT).show()
                    //打开GPS设置
                    openGPSSetting()
                }

            }else ->{}
        }
    }

    /**
     * Returns true, so the long press is consumed and no click follows; it only shows a toast.
     */
    private val longClickListener = View.OnLongClickListener {
        Toast.makeText(this@ClockActivity, "需要退出页面才可以重新添加图片哦", Toast.LENGTH_SHORT).show()
        true
    }
    override fun getContentViewId(): Int {
        return R.layout.activity_clock
    }

    override fun initCView(savedInstanceState: Bundle?) {
        llParent = findViewById(R.id.ll_parent)
        photoView= findViewById(R.id.photo)
        photoView?.setOnClickListener(clickListener)
        photoView?.setOnLongClickListener(longClickListener)
        deletePhoto = findViewById(R.id.delete_photo)
        deletePhoto?.setOnClickListener(clickListener)
        findViewById<View>(R.id.tv_back).setOnClickListener(clickListener)
        // ClickProxy drops repeat taps within 1000 ms, so a double tap cannot pass the checks
        // twice.
        findViewById<TextView>(R.id.confirm_clock).setOnClickListener(ClickProxy(View.OnClickListener {
            // xbdk is tested second, so if both are checked "1" wins; once set, mSigntype keeps
            // its value on later taps.
            if(sbdk!!.isChecked){
                mSigntype = "0"
            }
            if(xbdk!!.isChecked){
                mSigntype = "1"
            }
            //打卡类型
            if(mSigntype.isEmpty()){
                Toast.makeText(this@ClockActivity, "请先选择打卡类型", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
            //判断是否有定位数据
            if(TextUtils.isEmpty(currAddress)){
                Toast.makeText(this@ClockActivity, "无定位地点", Toast.LENGTH_SHORT).show()
                //打开GPS设置
                openGPSSetting()
                return@OnClickListener
            }
            //获取图片
            val headPrictureUploaded = PictureSelectorUtils.getInstance().getmImagesArrays()
            if(headPrictureUploaded==null||headPrictureUploaded==""){
                Toast.makeText(this@ClockActivity, "请添加图片", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
            // showPhoto sets isImageStringIng to true, so submission waits until a picture has
            // been displayed.
            if(!isImageStringIng){
                Toast.makeText(this@ClockActivity, "未获取图片，请稍后再提交", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
            // clocking is set before the request and this file never clears it, so every later tap
            // skips the send while it stays true.
            if(!clocking){
                clocking = true
                //高德TO百度定位
                val  point = TransBaiduGaodePoint.gaode_to_baidu(currLatLng)
                val latitude_baidu = point.latitude//纬度
                val longitude_baidu = point.longitude//经度
                // Arguments in order: logged-in user id, terflag and useridflag (both empty),
                // longitude, latitude, address, two fixed values, sign type and picture string.
                BaseApplication.getClockPeopleVisits().clock(Kernel.getInstance().loginDataBean.id
                    , terflag,useridflag, longitude_baidu.toString(), latitude_baidu.toString(),
                    currAddress, "0", "", mSigntype
                    ,headPrictureUploaded)
            }
        }))
        findViewById<View>(R.id.off_work).setOnClickListener(clickListener)
        findViewById<View>(R.id.location_detail).setOnClickListener(clickListener)
        clockTime = findViewById(R.id.clock_time)
        clockLocation = findViewById(R.id.clock_location)
        clockLocation?.setOnClickListener(clickListener)
        //获取当前的时间
        val gettime= TimeUtils.getCurrentTime();
        clockTime?.text = "打卡时间："+gettime
        clockLocation?.setText(R.string.locationing)
        //获得定位
        requestLocation()
        //清空照片
        if(selectList!=null){
            photoView!!.background = null
            selectList.clear()
        }
    }

    override fun initCData() {
        //锁定竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        findViewById<TextView>(R.id.tv_title).text = "个人打卡"
    }

    /**
     * Replaces the locating placeholder set in initCView with the resolved address.
     */
    override fun successLocation() {
        //显示打卡地点
        clockLocation!!.text="打卡地点："+currAddress
    }

    override fun showPhoto(selectList: MutableList<LocalMedia>) {
        // An empty list is ignored. With more than one entry the first is dropped, e.g. [a, b]
        // becomes [b] and b is shown; the passed list is changed in place.
        if (selectList.size==0) return
        if (selectList.size>1)selectList.removeAt(0)
        val media = selectList[0]
        val pictureType = media.mimeType;
        var path = ""
        // A cut but uncompressed item uses cutPath, any compressed item uses compressPath, and
        // anything else uses the original path.
        path = if (media.isCut && !media.isCompressed) {
            media.cutPath
        }else if(media.isCompressed||(media.isCut&&media.isCompressed)){
            media.compressPath
        }else{
            // 原图
            media.path
        }
        //获取当前的时间
        val gettime= TimeUtils.getCurrentTime();
        clockTime!!.text = "打卡时间："+gettime;
        //显示图片及拍照地址
        clockLocation!!.text="打卡地点："+currAddress
        // Audio items get a placeholder image. Others load through Glide, centre-cropped, with a
        // colour placeholder and full disk caching.
        if(PictureMimeType.isHasAudio(pictureType)){
            photoView!!.setImageResource(R.drawable.picture_audio_placeholder)
        }else{
            val options = RequestOptions().centerCrop().placeholder(R.color.color_f6).diskCacheStrategy(
                DiskCacheStrategy.ALL)
            Glide.with(this@ClockActivity).load(path).apply(options)
                .into(photoView!!)
        }
        isImageStringIng = true;
    }
}
