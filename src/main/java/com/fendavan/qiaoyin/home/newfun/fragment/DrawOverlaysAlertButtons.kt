/*
 * Serves as an Anko alert init block that adds two buttons: yes opens this app's details settings
 * page through PermissionUtils, and no only closes the dialog.
 */
package com.fendavan.qiaoyin.home.newfun.fragment

import com.blankj.utilcode.util.PermissionUtils
import org.jetbrains.anko.AlertBuilder
import android.content.DialogInterface

object DrawOverlaysAlertButtons : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<DialogInterface>) {
        builder.positiveButton(android.R.string.yes) {
            PermissionUtils.launchAppDetailsSettings()
        }
        builder.negativeButton(android.R.string.no) {}
    }
}
