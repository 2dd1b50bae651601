/*
 * Guards the tap on kqgl_rlsb. With GPS off, it offers the system location settings. With GPS on,
 * it requires the camera permission before calling rlsb, which still applies its own right and
 * location checks.
 */
package com.fendavan.qiaoyin.home.newfun.fragment

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.fendavan.baselibrary.utils.LocationGpsUtils
import org.jetbrains.anko.alert
import org.jetbrains.anko.noButton
import org.jetbrains.anko.yesButton

class RlsbClickListener(private val fragment: Main_hwFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!LocationGpsUtils.isGpsOPen(fragment.context)) {
            fragment.requireActivity()
                .alert("当前检测GPS未打开，请前往设置", null) {
                    //主动询问用户是否要开启GPS权限
                    yesButton {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        fragment.startActivity(intent)
                    }
                    noButton {

                    }
                }
                .show()
        } else {
            if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                fragment.rlsb()
            } else {
                // Without the permission it only requests it. Nothing here calls rlsb after the
                // user answers, so a further tap is needed once it is granted.
                PermissionUtils.permission("CAMERA").request()
            }
        }
    }
}
