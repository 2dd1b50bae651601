package com.fendavan.qiaoyin.home.newfun.main

import androidx.appcompat.app.AppCompatActivity

class New_MainActivity : AppCompatActivity()
