package com.fendavan.qiaoyin.home.newfun.main

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.fendavan.qiaoyin.home.newfun.event.ClockEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class New_MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    //个人打卡的结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClockEvent(event: ClockEvent) {
        Toast.makeText(this, event.msg, Toast.LENGTH_SHORT).show()
    }
}
