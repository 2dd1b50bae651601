package com.example.webview

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

/**
 * 网页详情: 打开 webUrl, 标题为 tiTle
 */
class WebDetailInfoActivity : AppCompatActivity() {
    private lateinit var chromeClient: PaxWebChromeClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_detail_info)
        val title = intent.getStringExtra("tiTle") ?: ""
        findViewById<TextView>(R.id.tv_web_title).text = title
        findViewById<TextView>(R.id.tv_web_back).setOnClickListener { finish() }
        val webView = findViewById<WebView>(R.id.web_detail)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.setGeolocationEnabled(true)
        webView.webViewClient = WebViewClient()
        chromeClient = PaxWebChromeClient(this, findViewById<ProgressBar>(R.id.pb_web), title)
        webView.webChromeClient = chromeClient
        webView.loadUrl(intent.getStringExtra("webUrl") ?: "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        chromeClient.onActivityResult(requestCode, resultCode, data)
    }
}
