package com.fendavan.kbase.util

import android.app.Dialog
import android.content.Context
import android.widget.TextView

/**
 * Description: 示例说明对话框, type 1 为加油登记示例
 */
class MyDialog(context: Context, type: Int) : Dialog(context) {
    init {
        setTitle("示例")
        setContentView(TextView(context).apply {
            setPadding(40, 40, 40, 40)
            text = if (type == 1) "车牌号与油卡号由系统带出；填写当前里程、加油站、加油量(升)和加油金额(元)，" +
                    "选择加油类型、供应商、加油方式与时间，并拍摄加油小票和仪表盘照片(最多4张)。" else ""
        })
        setCanceledOnTouchOutside(true)
    }
}
