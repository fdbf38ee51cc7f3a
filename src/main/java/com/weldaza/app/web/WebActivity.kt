/*
 * Hosts a WebView that loads one page given by the starting intent and keeps later navigation
 * inside it. A progress view is shown from each page start until that page finishes.
 */
package com.weldaza.app.web

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.weldaza.app.databinding.ActivityWebBinding

/**
 * Shows the page of the "web_url" extra, with the "tag" extra as the toolbar title.
 */
class WebActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Without a "tag" extra the title is empty.
        supportActionBar?.title = intent.getStringExtra("tag") ?: ""

        // Links inside the page open here rather than in a browser. The spinner shows while a page
        // loads.
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Runs for every page loaded, including links followed inside the view.
                binding.progress.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progress.visibility = View.GONE
            }
        }
        // Without a "web_url" extra an empty URL is loaded.
        binding.webview.loadUrl(intent.getStringExtra("web_url") ?: "")
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up closes this screen and returns to whichever screen started it.
        finish()
        return true
    }
}
