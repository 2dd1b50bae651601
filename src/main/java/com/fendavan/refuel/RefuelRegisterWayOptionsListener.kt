/*
 * Writes the string picked in the picker into the activity's theway text view.
 */
package com.fendavan.refuel

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

class RefuelRegisterWayOptionsListener(
    private val clickListener: RefuelRegisterWayClickListener,
    private val selectData: List<String>
) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        val tv = clickListener.activity.findViewById<TextView>(R.id.theway)
        // Only options1 is read, since the picker was given a single column.
        tv.text = selectData[options1]
    }
}
