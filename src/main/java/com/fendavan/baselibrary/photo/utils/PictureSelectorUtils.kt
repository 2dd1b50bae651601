package com.fendavan.baselibrary.photo.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendavan.baselibrary.photo.bean.ImageInfo
import com.fendavan.baselibrary.photo.view.PicShowDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.io.FileOutputStream

/**
 * 拍照上传: 照片网格 (末格拍照), 相机结果加地址水印后加入列表, 照片转为 [{"imgdata":base64,"imgtype":"4",...}] 字符串
 */
class PictureSelectorUtils private constructor() {
    private var activity: Activity? = null
    private var selectList: MutableList<LocalMedia> = ArrayList()
    private var max = 1
    private var photoFile: File? = null
    private var adapter: RecyclerView.Adapter<*>? = null
    private var mImagesArrays: String? = null

    companion object {
        private val instance = PictureSelectorUtils()

        @JvmStatic
        fun getInstance() = instance

        /** 照片总大小 (k) */
        @JvmStatic
        fun getFileSize(list: List<LocalMedia>): Long = list.sumOf { File(it.path).length() } / 1024
    }

    fun initSelectPhoto(activity: Activity, parent: View, recyclerView: RecyclerView, selectList: List<LocalMedia>, max: Int) {
        this.activity = activity
        this.selectList = selectList as MutableList<LocalMedia>
        this.max = max
        recyclerView.layoutManager = GridLayoutManager(activity, 4)
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = minOf(this@PictureSelectorUtils.selectList.size + 1, this@PictureSelectorUtils.max)

            override fun onCreateViewHolder(group: ViewGroup, type: Int) =
                object : RecyclerView.ViewHolder(ImageView(group.context).apply { layoutParams = ViewGroup.LayoutParams(160, 160) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val view = holder.itemView as ImageView
                if (position < this@PictureSelectorUtils.selectList.size) {
                    view.setImageBitmap(BitmapFactory.decodeFile(this@PictureSelectorUtils.selectList[position].path))
                    view.setOnClickListener(null)
                } else {
                    view.setImageResource(android.R.drawable.ic_input_add)
                    view.setOnClickListener { takePhoto() }
                }
            }
        }
        recyclerView.adapter = adapter
    }

    /** 拍一张照片加入 selectList (相机结果由 activity 交给 getActivityResult) */
    fun initPopupView(activity: Activity, parent: View?, selectList: MutableList<LocalMedia>, max: Int) {
        this.activity = activity
        this.selectList = selectList
        this.max = max
        takePhoto()
    }

    /** 大图查看 */
    fun zoomPicture(activity: Activity, selectList: MutableList<LocalMedia>, position: Int) {
        PicShowDialog(activity, selectList.map { ImageInfo(it.path, 0, 0) }, position).show()
    }

    private fun takePhoto() {
        val a = activity ?: return
        val file = File(a.cacheDir, "IMG_" + System.currentTimeMillis() + ".jpg")
        photoFile = file
        val uri = FileProvider.getUriForFile(a, a.packageName + ".fileProvider", file)
        a.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), PictureConfig.REQUEST_CAMERA)
    }

    /** 相机返回: 照片加上地址水印后加入列表, 重新生成照片字符串 */
    fun getActivityResult(data: Intent?, address: String): List<LocalMedia>? {
        val file = photoFile ?: return selectList
        photoFile = null
        if (file.length() == 0L || selectList.size >= max) return selectList
        if (address.isNotEmpty()) watermark(file, address)
        selectList.add(LocalMedia(file.path, 0, "image/jpeg"))
        val images = JsonArray()
        for (media in selectList) {
            images.add(JsonObject().apply {
                addProperty("imgdata", Base64.encodeToString(File(media.path).readBytes(), Base64.NO_WRAP))
                addProperty("imgtype", "4")
                addProperty("imglevel", "1")
                addProperty("imgname", File(media.path).name)
                addProperty("imgdesc", address)
            })
        }
        mImagesArrays = images.toString()
        adapter?.notifyDataSetChanged()
        return selectList
    }

    private fun watermark(file: File, address: String) {
        val bitmap = BitmapFactory.decodeFile(file.path)?.copy(Bitmap.Config.ARGB_8888, true) ?: return
        val paint = Paint().apply { color = Color.WHITE; textSize = bitmap.width / 20f }
        Canvas(bitmap).drawText(address, 10f, bitmap.height - 10f, paint)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    fun getmImagesArrays(): String? = mImagesArrays

    fun initImageArrays() {
        mImagesArrays = null
        selectList = ArrayList()
        activity = null
        adapter = null
    }
}
