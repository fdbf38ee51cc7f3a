/*
 * Loads one remote image into a full-screen view and closes when the back button is tapped.
 */
package com.weldaza.app.fullscreenimage

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.weldaza.app.databinding.ActivityFullScreenImageBinding

/**
 * Shows the image at the URL of the "image" extra across the whole screen, zoomable (full_image is
 * a PhotoView).
 */
class FullScreenImageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityFullScreenImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Glide.with(this)
            .load(intent.getStringExtra("image"))
            .into(binding.fullImage)
        binding.imBack.setOnClickListener { finish() }
    }
}
