package com.fendavan.baselibrary.photo.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.fendavan.baselibrary.R
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

/**
 * 拍照上传: 照片网格 (点照片预览, 末格拍照), 相机结果加地址和时间水印后加入列表
 */
class PictureSelectorUtils private constructor() {
    private var selectList: MutableList<LocalMedia> = ArrayList()
    private var max = 1
    private var adapter: RecyclerView.Adapter<*>? = null

    companion object {
        private val instance = PictureSelectorUtils()

        @JvmStatic
        fun getInstance() = instance
    }

    fun initSelectPhoto(activity: Activity, parent: View, recyclerView: RecyclerView, selectList: List<LocalMedia>, max: Int) {
        this.selectList = selectList as MutableList<LocalMedia>
        this.max = max
        recyclerView.layoutManager = GridLayoutManager(activity, 4)
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = minOf(this@PictureSelectorUtils.selectList.size + 1, this@PictureSelectorUtils.max)

            override fun onCreateViewHolder(group: ViewGroup, type: Int) =
                object : RecyclerView.ViewHolder(ImageView(group.context).apply { layoutParams = ViewGroup.LayoutParams(160, 160) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val view = holder.itemView as ImageView
                val list = this@PictureSelectorUtils.selectList
                if (position < list.size) {
                    Glide.with(activity).load(list[position].path).into(view)
                    view.setOnClickListener { PictureSelector.create(activity).themeStyle(R.style.picture_default_style).openExternalPreview(position, list) }
                } else {
                    view.setImageResource(android.R.drawable.ic_input_add)
                    view.setOnClickListener {
                        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()).forResult(PictureConfig.REQUEST_CAMERA)
                    }
                }
            }
        }
        recyclerView.adapter = adapter
    }

    /** 相机返回 (请求码 909): 照片加上地址和时间水印后加入列表 */
    fun getActivityResult(data: Intent?, address: String): List<LocalMedia>? {
        for (media in PictureSelector.obtainMultipleResult(data)) {
            if (selectList.size >= max) break
            var bitmap = ImageUtils.getBitmap(media.path) ?: continue
            bitmap = ImageUtils.addTextWatermark(bitmap, address, bitmap.width / 20, Color.WHITE, 10f, bitmap.height * 0.8f)
            bitmap = ImageUtils.addTextWatermark(bitmap, TimeUtils.getNowString(), bitmap.width / 20, Color.WHITE, 10f, bitmap.height * 0.9f)
            ImageUtils.save(bitmap, media.path, Bitmap.CompressFormat.JPEG)
            selectList.add(media)
        }
        adapter?.notifyDataSetChanged()
        return selectList
    }
}
