/*
 * On each click, builds and shows a fresh single-column picker over two fixed strings, and hands
 * the picked value to the options listener below.
 */
package com.fendavan.refuel

import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView

class RefuelRegisterWayClickListener(val activity: Refuel_RegisterActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val selectData = mutableListOf("油卡", "现金")
        val pvOptions: OptionsPickerView<String> =
            OptionsPickerBuilder(activity, RefuelRegisterWayOptionsListener(this, selectData)).build()
        pvOptions.setPicker(selectData)
        pvOptions.setTitleText("选择")
        pvOptions.show()
    }
}
