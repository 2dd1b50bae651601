/*
 * WebView chrome client that moves a progress bar and grants location, camera and microphone
 * access only to pages on BaseUrl's scheme, host and port. It also answers page file uploads with
 * a gallery pick or a camera photo. Each chooser entry point stores the page's callback in
 * uploadFile or uploadFiles, then openFileChooseProcess either shows a bottom sheet or goes
 * straight to openCamera. The hosting activity must forward its results to onActivityResult, which
 * hands the picked or captured Uri to whichever callback is pending and then clears it. mCameraUri
 * carries the camera target from openCamera to that call.
 */
package com.example.webview

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.core.os.EnvironmentCompat

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.fendavan.javajob.web.http.BaseUrl

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PaxWebChromeClient(private val mActivity: Activity, private val bar: ProgressBar, private val title: String) : WebChromeClient() {

    private var mCameraImagePath: String? = null
    /**
     * Target Uri given to the camera app in openCamera; onActivityResult reads it for request 666
     * instead of reading the result Intent.
     */
    private var mCameraUri: Uri? = null
    /**
     * uploadFiles is set by onShowFileChooser and uploadFile by the openFileChooser overloads;
     * each is nulled after one delivery, so a callback is answered at most once.
     */
    private var uploadFiles: ValueCallback<Array<Uri>>? = null
    private var uploadFile: ValueCallback<Uri>? = null
    private val isAndroidQ: Boolean = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)

    /**
     * At 100 the bar is hidden; any lower value shows it again if hidden and sets its progress, so
     * a later page load brings the bar back.
     */
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        if (newProgress == 100) {
            bar.visibility = View.INVISIBLE
        } else {
            if (View.INVISIBLE == bar.visibility) {
                bar.visibility = View.VISIBLE
            }
            bar.progress = newProgress
        }

        super.onProgressChanged(view, newProgress)
    }
    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
    }

    override fun onReceivedIcon(view: WebView, icon: Bitmap) {
        super.onReceivedIcon(view, icon)
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
        // Passing false for retain means the decision is not remembered, so the prompt comes again
        // for later requests.
        callback.invoke(origin, isOwnOrigin(Uri.parse(origin)), false)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onPermissionRequest(request: PermissionRequest) {
        // Grants every requested resource or none; only the origin is checked, not which resources
        // are asked for.
        if (isOwnOrigin(request.origin)) request.grant(request.resources) else request.deny()
    }

    // 只有本应用服务器(BaseUrl)的页面可用定位、相机和麦克风
    private fun isOwnOrigin(origin: Uri?): Boolean {
        val own = Uri.parse(BaseUrl.getBaseUrl())
        // All three parts must match exactly. A page on the same host but with another scheme is
        // rejected, and Uri.getPort gives -1 when no port is written, so an origin that spells out
        // its default port does not match a base URL that omits it.
        return origin != null && origin.scheme == own.scheme && origin.host == own.host && origin.port == own.port
    }

    /**
     * These overloads ignore acceptType and capture; each only stores the single-Uri callback and
     * starts the same chooser flow.
     */
    fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?) {
        uploadFile = uploadMsg
        openFileChooseProcess()
    }

    fun openFileChooser(uploadMsgs: ValueCallback<Uri>?) {
        uploadFile = uploadMsgs
        openFileChooseProcess()
    }

    /**
     * The suppression covers the clash with a base-class member of the same signature that is not
     * visible here.
     */
    @Suppress("VIRTUAL_MEMBER_HIDDEN")
    fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
        uploadFile = uploadMsg
        openFileChooseProcess()
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        uploadFiles = filePathCallback
        openFileChooseProcess()
        // Returning true tells WebView this client will answer filePathCallback; the answer comes
        // later from onActivityResult or from openCamera's fallback.
        return true
    }

    private fun openFileChooseProcess() {
        // Only these four page titles get the album-or-camera sheet; any other title opens the
        // camera directly.
        if (title == "请假" || title == "车辆检查" || title == "车辆整改" || title == "问题反馈") {
            val dialog = MaterialDialog(this.mActivity, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                customView(R.layout.webview_custom_view, null, true, true, false)
                // Not cancelable, so the user must choose a row; a plain dismiss would leave the
                // page callback unanswered.
                cancelable(false)
            }
            val customView = dialog.getCustomView()
            val tvAlbum = customView.findViewById<TextView>(R.id.tv_album)
            tvAlbum.setOnClickListener {
                dialog.dismiss()
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.type = "image/*"
                // 36865 is the request code that onActivityResult matches for a gallery pick.
                mActivity.startActivityForResult(Intent.createChooser(i, "Choose"), 36865)
            }
            val tvCamera = customView.findViewById<TextView>(R.id.tv_camera)
            tvCamera.setOnClickListener {
                dialog.dismiss()
                openCamera()
            }
        } else openCamera()
    }

    /**
     * On RESULT_OK only requests 666 and 36865 are handled. On a cancel of any request code, both
     * pending callbacks are answered with null, and on Android 10+ a cancelled camera also removes
     * the empty MediaStore row made by createImageUri.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d("requestCode===", "${requestCode}====")
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                666 -> {
                    if (mCameraUri != null) {
                        // Both callbacks get the same camera Uri; normally only the one set by the
                        // current chooser is non-null, so the other safe call does nothing.
                        uploadFile?.onReceiveValue(mCameraUri)
                        uploadFile = null
                        uploadFiles?.onReceiveValue(arrayOf(mCameraUri!!))
                        uploadFiles = null
                    }
                }
                36865 -> {
                    if (uploadFile != null) {
                        val result = if (data == null || resultCode != Activity.RESULT_OK) null else data!!.data
                        uploadFile!!.onReceiveValue(result)
                        uploadFile = null
                    }

                    if (uploadFiles != null) {
                        val result = if (data == null || resultCode != Activity.RESULT_OK) null else data!!.data
                        // A missing Uri is sent as null rather than an empty array.
                        uploadFiles!!.onReceiveValue(if (result != null) arrayOf(result) else null)
                        uploadFiles = null
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == 666 && isAndroidQ && mCameraUri != null) {
                mActivity.contentResolver.delete(mCameraUri!!, null, null) // 未拍照: 删去预先插入的空图片记录
                mCameraUri = null
            }
            if (uploadFile != null) {
                uploadFile!!.onReceiveValue(null)
                uploadFile = null
            }
            if (uploadFiles != null) {
                uploadFiles!!.onReceiveValue(null)
                uploadFiles = null
            }
        }
    }

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        return super.onJsAlert(view, url, message, result)
    }

    // 拍摄照片
    private fun openCamera() {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Goes on only if some app can handle the capture Intent; otherwise control drops to the
        // null answer below.
        if (captureIntent.resolveActivity(mActivity.packageManager) != null) {
            var imageFile: File? = null
            var imageUri: Uri? = null
            if (isAndroidQ) {
                imageUri = createImageUri() // 适配android 10
            } else {
                try {
                    imageFile = createImageFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                if (imageFile != null) {
                    mCameraImagePath = imageFile.absolutePath
                    imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(
                            mActivity, mActivity.packageName + ".fileProvider", imageFile
                        )
                    } else {
                        Uri.fromFile(imageFile)
                    }
                }
            }
            mCameraUri = imageUri
            if (imageUri != null) {
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                // Lets the camera app write the photo into imageUri.
                captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // 666 is the request code that onActivityResult matches for a camera capture.
                mActivity.startActivityForResult(captureIntent, 666)
                return
            }
        }
        // 没有相机应用或无法创建图片: 告知网页未选择文件, 否则它的文件选择一直挂起
        uploadFile?.onReceiveValue(null)
        uploadFile = null
        uploadFiles?.onReceiveValue(null)
        uploadFiles = null
    }


    private fun createImageUri(): Uri? {
        val status = Environment.getExternalStorageState()
        // 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
        if (status == Environment.MEDIA_MOUNTED) {
            // Inserts a record with empty ContentValues and returns its content Uri for the camera
            // to fill, or null if the insert fails.
            return mActivity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        } else {
            return mActivity.contentResolver.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, ContentValues())
        }
    }

    @Throws(Exception::class)
    private fun createImageFile(): File? {
        // Names the file by time down to the second with no extension, so two captures in the same
        // second share a name.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if (!storageDir!!.exists()) {
            storageDir.mkdir()
        }
        val tempFile = File(storageDir, timeStamp)

        // Returns null when the storage holding that path is not mounted, which makes openCamera
        // send the null answer.
        return if (Environment.MEDIA_MOUNTED != EnvironmentCompat.getStorageState(tempFile)) {
            null
        } else tempFile
    }
}
