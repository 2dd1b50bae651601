/*
 * Lets the logged-in user record a personal clock-in: the screen shows the time it opened and the
 * current place, takes one camera photo stamped with both, and sends it with the coordinates.
 * successLocation fills the place label and the latitude and longitude fields. The photo tap fills
 * medias and imageArrays. The confirm tap checks all of these before calling the view model, then
 * posts a ClockEvent and closes once the server accepts.
 */
package com.fendavan.qiaoyin.home

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.tools.PictureFileUtils
import com.fendavan.baselibrary.location.TransBaiduGaodePoint
import com.fendavan.javajob.Kernel
import com.fendavan.javajob.web.http.BaseUrl
import com.fendavan.kbase.base.SlideBaseVMActivity
import com.fendavan.kbase.constant.Const
import com.fendavan.qiaoyin.R
import com.fendavan.qiaoyin.home.bean.Clockbean
import com.fendavan.qiaoyin.home.newfun.event.ClockEvent
import org.greenrobot.eventbus.EventBus
import java.util.Date

class ClockActivity2 : SlideBaseVMActivity<ClockActivity2VM>(ClockActivity2VM::class.java) {

    /**
     * Holds the captured photo. While it is empty a tap on the photo opens the camera, and
     * afterwards the tap previews it, so only one photo is taken per screen.
     */
    private val medias: MutableList<LocalMedia?> by lazy {
        ArrayList()
    }
    private val pictureselector: PictureSelector by lazy {
        PictureSelector.create(this)
    }

    /**
     * Formatted once, on first read for the label in onCreate, so the label and the photo
     * watermark both carry the moment the screen opened, not the moment the photo was taken.
     */
    private val time by lazy {
        TimeUtils.date2String(Date(), "yyyy-MM-dd HH:mm:ss")
    }

    /**
     * Both stay 0.0 until successLocation runs; both click handlers treat 0.0 in either as no fix
     * yet.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    //打卡类型
    private var mSigntype = ""
    /**
     * Base64 text of the compressed, watermarked photo; empty until a photo is taken, and submit
     * is refused while it is empty.
     */
    private var imageArrays = ""

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clock2)
        // Clears picture cache files left from earlier use before a new photo is taken.
        PictureFileUtils.deleteAllCacheDirFile(this)
        // Starts the location updates that end in successLocation; they are stopped in onDestroy.
        requestLocation()

        // The view model builds its Retrofit client from Const.BASE_URL, so it must be set here,
        // before any submit.
        Const.BASE_URL = BaseUrl.getBaseUrl()
        findViewById<View>(R.id.rl_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = "个人打卡"
        findViewById<TextView>(R.id.tv_title_setting).text = AppUtils.getAppVersionCode().toString()
        val clockTime = findViewById<TextView>(R.id.clock_time)
        clockTime.text = "打卡时间：$time"

        val showPhoto = findViewById<ImageView>(R.id.show_photo)
        showPhoto.setOnClickListener {
            if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {

                val location = findViewById<TextView>(R.id.clock_location)
                // The label keeps its placeholder when the address is empty, so a fix without an
                // address also counts as unlocated; the user is sent to GPS settings instead of
                // the camera.
                if (location.text == "定位中..." || latitude == .0 || longitude == .0) {
                    Toast.makeText(this, "无定位地点", Toast.LENGTH_SHORT).show()
                    openGPSSetting()
                } else if (medias.isEmpty()) {
                    pictureselector.openCamera(PictureMimeType.ofImage())
                            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                                override fun onResult(result: MutableList<LocalMedia?>) {
                                    // 结果回调
                                    val mimeType = PictureMimeType.getMimeType(result[0]?.mimeType)
                                    // Only images are processed. A video or audio result is
                                    // dropped and medias stays empty, so the next tap opens the
                                    // camera again.
                                    if (mimeType == PictureConfig.TYPE_VIDEO || mimeType == PictureConfig.TYPE_AUDIO) {
                                        return
                                    }

                                    // Prefers realPath and falls back to path when it is null.
                                    val imagePath = if (result[0]?.realPath != null) result[0]?.realPath else result[0]?.path
                                    var bitmap = ImageUtils.getBitmap(imagePath)

                                    val currAddress = findViewById<TextView>(R.id.clock_location).text.toString()
                                    // Both stamps use size 76 black text at 5% of the width, the
                                    // address at 60% and the time at 70% of the height; for a
                                    // 1000×2000 bitmap that is x 50, with y 1200 and 1400.
                                    bitmap = ImageUtils.addTextWatermark(bitmap, currAddress, 76, Color.BLACK, bitmap.width * 0.05f, bitmap.height * 0.6f)
                                    bitmap = ImageUtils.addTextWatermark(bitmap, time, 76, Color.BLACK, bitmap.width * 0.05f, bitmap.height * 0.7f)
                                    Glide.with(this@ClockActivity2).load(bitmap).into(findViewById(R.id.show_photo))


                                    // Quality 9 on the 0 to 100 scale keeps the byte array small
                                    // before it is Base64-encoded.
                                    val bytes = ImageUtils.compressByQuality(bitmap, 9)
                                    imageArrays = EncodeUtils.base64Encode2String(bytes)

                                    // Added only after imageArrays is set, so a non-empty medias
                                    // means the image text is ready.
                                    medias.add(result[0])
                                }

                                override fun onCancel() {
                                }
                            })
                } else {

                    //预览
                    pictureselector
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(0, medias)

                }
            } else {
                // After the request the user must tap again; nothing here reopens the camera.
                PermissionUtils.permission("CAMERA").request()
            }
        }

        val confirmClock = findViewById<TextView>(R.id.confirm_clock)
        confirmClock.setOnClickListener(ClickProxy(View.OnClickListener {

            // Checks run in order type, location, photo; the first failure shows a toast and stops
            // the submit.
            val sbdk = findViewById<RadioButton>(R.id.sbdk)
            // If neither button is checked, mSigntype keeps its last value, which is empty on the
            // first tap; if both were checked, the second check wins with "1".
            if (sbdk.isChecked) {
                mSigntype = "0"
            }
            val xbdk = findViewById<RadioButton>(R.id.xbdk)
            if (xbdk.isChecked) {
                mSigntype = "1"
            }
            //打卡类型
            if (mSigntype.isEmpty()) {
                Toast.makeText(this, "请先选择打卡类型", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }

            val location = findViewById<TextView>(R.id.clock_location)
            if (location.text == "定位中..." || latitude == .0 || longitude == .0) {
                Toast.makeText(this, "无定位地点", Toast.LENGTH_SHORT).show()
                openGPSSetting()
                return@OnClickListener
            }
            if (imageArrays.isEmpty()) {
                Toast.makeText(this, "请添加图片", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }

            // The loading dialog is dismissed only in the observer below, which fires only when
            // the server reports success; failures go to the view model's error_msg instead.
            loading.show()
            // The eleven strings are read back by index, arr[0] to arr[10], in the view model, so
            // their order must match its api.clock call; note that longitude comes before
            // latitude.
            viewModel.colckSubmit(
                    "qiandao",
                    Kernel.getInstance().loginDataBean.id,
                    "",
                    "",
                    "$longitude",
                    "$latitude",
                    findViewById<TextView>(R.id.clock_location).text.toString(),
                    "0",
                    "", mSigntype, imageArrays).observe(this, Observer<Clockbean> {
                loading.dismiss()
                // Broadcasts the server message on the default EventBus before closing.
                EventBus.getDefault().post(ClockEvent(it.msg))
                finish()
            })
        }))
    }

    /**
     * An empty address keeps the placeholder, which still blocks both handlers even though
     * coordinates get stored. currLatLng is passed through gaode_to_baidu, so the submitted
     * coordinates are the converted ones.
     */
    override fun successLocation() {
        if (currAddress.isEmpty()) {
            findViewById<TextView>(R.id.clock_location).text = "定位中..."
        } else {
            findViewById<TextView>(R.id.clock_location).text = currAddress
        }
        val latLng = TransBaiduGaodePoint.gaode_to_baidu(currLatLng)
        latitude = latLng.latitude
        longitude = latLng.longitude
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the updates started by requestLocation in onCreate.
        stopLocation()
    }
}
