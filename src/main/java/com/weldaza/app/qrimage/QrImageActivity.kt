/*
 * Shows the logged-in user's QR code image, built from the stored login credentials, and offers
 * sharing, a lock-screen wallpaper, a full-screen view and a way on to the main screen. onCreate
 * measures the screen, wires the click handlers, then loads the image with Glide into two views:
 * the visible one and one inside wallpaper_layout. Share and print check storage permissions,
 * download the image on an AsyncTask and open a text share chooser with a profile link. Lock
 * screen checks permissions, asks for confirmation, downloads the image, writes it to Downloads
 * and sets a rendering of wallpaper_layout at screen size as the lock-screen bitmap. Continue and
 * back both mark the stored credentials complete and restart MainActivity, finishing this task's
 * activities.
 */
package com.weldaza.app.qrimage

import android.Manifest
import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.weldaza.app.R
import com.weldaza.app.app.BaseActivity
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.dialogs.AlertViewDialog
import com.weldaza.app.fullscreenimage.FullScreenImageActivity
import com.weldaza.app.main.MainActivity
import com.weldaza.app.utils.ValidationUtils

import kotlinx.android.synthetic.main.activity_qr_image.*

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

class QrImageActivity : BaseActivity(), View.OnClickListener {

    /**
     * Kept as a field so that the dialog's own OK listener can dismiss it.
     */
    private var lockScreenDialog: AlertViewDialog? = null
    /**
     * Screen size in pixels, set in onCreate, used as the render size for the wallpaper; zero if
     * the display metrics could not be read.
     */
    private var width: Int = 0
    private var height: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_image)

        // Runs before the click handlers are set, so the size is known before any lock-screen tap.
        getScreenWidthHeight()

        setClicks()

        initView()
    }

    private fun initView() {

        // Even when these checks pass, a null userProfileQrCodeImage still throws at the !! below.
        if (preferenceUtils.loginCredentials != null) {
            if (preferenceUtils.loginCredentials!!.result != null) {
                Glide.with(this).load("https://cardlink.example/card/uploads/original/" + preferenceUtils.loginCredentials!!.result?.userProfileQrCodeImage!!).into(qr_image)
                // This second copy sits inside wallpaper_layout, which setWallPaper renders into
                // the lock-screen bitmap.
                Glide.with(this).load("https://cardlink.example/card/uploads/original/" + preferenceUtils.loginCredentials!!.result?.userProfileQrCodeImage!!).into(wallpaper_qr_image)
            }
        }
    }

    private fun setClicks() {

        share_layout.setOnClickListener(this)
        lock_screen_layout.setOnClickListener(this)
        print_layout.setOnClickListener(this)
        txt_continue.setOnClickListener(this)
        qr_image.setOnClickListener(this)

    }

    /**
     * The toolbar up arrow takes the same path as the back key.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        // The activity is already finishing after this call, yet it still saves the credentials
        // and opens MainActivity; the !! throws if no credentials are stored.
        super.onBackPressed()

        val loginCredential = preferenceUtils.loginCredentials
        loginCredential?.result?.complete = true
        preferenceUtils.saveLoginCredential(loginCredential!!)

        startActivity(Intent(this, MainActivity::class.java))
        // finishAffinity closes this activity and those below it with the same affinity, so back
        // from MainActivity does not return here.
        finishAffinity()
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            com.app.everid.R.id.share_layout -> {

                shareImage("https://barcodesegypt.com/wp-content/uploads/sites/123/2019/05/qr_code_5cdd30e269752.jpg")
            }

            com.app.everid.R.id.lock_screen_layout -> {
                // The URL is built before the call, so a null QR image name throws here before any
                // permission check.
                setLockScreenImage("https://cardlink.example/card/uploads/original/" + preferenceUtils.loginCredentials?.result?.userProfileQrCodeImage!!)
            }

            // Print runs exactly the same share flow as the share button.
            com.app.everid.R.id.print_layout -> {
                shareImage("https://barcodesegypt.com/wp-content/uploads/sites/123/2019/05/qr_code_5cdd30e269752.jpg")
            }
            com.app.everid.R.id.txt_continue -> {
                // Same completion step as onBackPressed, without the system back handling.
                val loginCredential = preferenceUtils.loginCredentials
                loginCredential?.result?.complete = true
                preferenceUtils.saveLoginCredential(loginCredential!!)

                startActivity(Intent(this, MainActivity::class.java))
                finishAffinity()
            }

            com.app.everid.R.id.qr_image -> {
                // The full-screen screen receives the image URL in the "image" extra.
                startActivity(Intent(this, FullScreenImageActivity::class.java)
                        .putExtra("image", "https://cardlink.example/card/uploads/original/" + preferenceUtils.loginCredentials!!.result?.userProfileQrCodeImage!!))
            }

        }
    }

    private fun shareImage(shareImage: String) {

        // From API 23 storage access is a runtime permission; if either permission is denied, both
        // are requested together under code 66 and nothing is shared on this tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 66)
            } else {
                DownLoadImage().execute()
            }
        } else {
            // Below API 23 the permissions are granted at install, so the download starts at once.
            DownLoadImage().execute()
        }
    }

    /**
     * Downloads the QR image off the main thread, then opens the share chooser on the main thread.
     */
    inner class DownLoadImage : AsyncTask<String, Void, Bitmap?>() {

        override fun onPreExecute() {
            super.onPreExecute()
            // Shown on the main thread before the download and hidden in onPostExecute, which runs
            // whether or not the download succeeded.
            showProgress()
        }

        override fun doInBackground(vararg p0: String?): Bitmap? {
            var bitmap: Bitmap? = null
            try {
                // A null image name throws NullPointerException here, which the catch below turns
                // into a null result.
                val url = URL("https://cardlink.example/card/uploads/original/" + preferenceUtils.loginCredentials?.result?.userProfileQrCodeImage!!)
                bitmap = BitmapFactory.decodeStream(url.openStream())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Null when the download failed; the share sends only text, so it goes on.
            return bitmap
        }

        override fun onPostExecute(result: Bitmap?) {
            super.onPostExecute(result)
            hideProgress()

            // String concatenation turns a null username into the literal text "null" in the
            // shared link.
            val link = "This is my EverID link, let’s stay connected. \n\nUrl: https://cardlink.example/card/" + preferenceUtils.loginCredentials?.result?.userProfileUsername
            val sharingIntent = Intent(android.content.Intent.ACTION_SEND)
            // With a text/plain type only EXTRA_TEXT is sent; no image stream is attached.
            sharingIntent.type = "text/plain"

            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, link)
            startActivity(Intent.createChooser(sharingIntent, "Share Using"))
        }
    }

    /**
     * Downloads the QR image in the same way as DownLoadImage, then stores it and sets the
     * lock-screen wallpaper.
     */
    inner class WAllPaperImage : AsyncTask<String, Void, Bitmap?>() {

        override fun onPreExecute() {
            super.onPreExecute()
            showProgress()
        }

        override fun doInBackground(vararg p0: String?): Bitmap? {
            var bitmap: Bitmap? = null
            try {
                // With no !! here, a null image name produces a URL ending in "null" instead of
                // throwing.
                val url = URL("https://cardlink.example/card/uploads/original/" + preferenceUtils.loginCredentials?.result?.userProfileQrCodeImage)
                bitmap = BitmapFactory.decodeStream(url.openStream())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return bitmap
        }

        override fun onPostExecute(result: Bitmap?) {
            super.onPostExecute(result)
            hideProgress()

            // Writes the bitmap to Downloads and reads it back through the content resolver. A
            // failed download or write leaves nothing to read, and the user is told so.
            val uri = result?.let { getLocalBitmapUri(it) }
            if (uri == null) {
                EverIdApp.appInstance.showToast(getString(R.string.error_unknown))
                return
            }

            setWallPaper(MediaStore.Images.Media.getBitmap(this@QrImageActivity.contentResolver, uri))
        }
    }

    /**
     * Saves the bitmap under one fixed name in the public Downloads folder, overwriting it on each
     * call. It returns the file Uri once the first write succeeds, even if the second write fails,
     * and null if the first write throws IOException.
     */
    private fun getLocalBitmapUri(bmp: Bitmap): Uri? {
        var bmpUri: Uri? = null
        try {
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "EverID_qr_image_" + ".png")
            val out = FileOutputStream(file)
            // PNG is lossless, so the quality value of 90 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out)
            out.close()
            bmpUri = Uri.fromFile(file)

            //For save image in Directory
            try {
                // The file already exists from the write above, so this returns false and changes
                // nothing.
                file.createNewFile()
                val bos = ByteArrayOutputStream()
                // Encodes the PNG again in memory and overwrites the same file with it, then tells
                // the user the path.
                bmp.compress(Bitmap.CompressFormat.PNG, 0, bos)
                val bitmapdata = bos.toByteArray()

                val fos = FileOutputStream(file)
                fos.write(bitmapdata)
                fos.flush()
                fos.close()

                EverIdApp.appInstance.showToast("Image save into " + file.absolutePath)

            } catch (e: IOException) {
                e.printStackTrace()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return bmpUri
    }

    /**
     * requestPermissions needs API 23; the SDK check below guards it, so the lint warning is
     * suppressed.
     */
    @SuppressLint("NewApi")
    private fun setLockScreenImage(imageUrl: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 66)
            } else {
                openLockScreenWarningDialog()
            }
        } else {
            openLockScreenWarningDialog()
        }

    }

    private fun openLockScreenWarningDialog() {
        // A new dialog is built on each tap and replaces the earlier reference.
        lockScreenDialog = AlertViewDialog(this, R.style.DialogThme)
        lockScreenDialog!!.setTitle(getString(R.string.lock_screen_warning_message))
        lockScreenDialog!!.setPositiveBtnTxt(getString(R.string.ok))
        lockScreenDialog!!.setNegativeBtnTxt(getString(R.string.cancel))
        lockScreenDialog!!.setOkListener(View.OnClickListener {
            lockScreenDialog?.dismiss()
            // The download starts only after the user confirms with OK.
            WAllPaperImage().execute()
        })
        lockScreenDialog!!.show()
    }

    private fun setWallPaper(bitmap: Bitmap) {
        // The wallpaper is made from wallpaper_layout, which holds the second Glide copy, at the
        // measured screen width and height.
        val wallpaperBitmap = ValidationUtils.viewToBitmap(wallpaper_layout, width, height)

        val wallpaperManager = WallpaperManager.getInstance(this)
        try {
            // Setting only the lock screen needs FLAG_LOCK and the four-argument setBitmap, both
            // from API 24; below that nothing is set and the user is told.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wallpaperManager.setBitmap(wallpaperBitmap, null, true, WallpaperManager.FLAG_LOCK)
                Toast.makeText(this, "Set successfully", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Lock screen wallpaper not supported", Toast.LENGTH_SHORT).show()
            }

        } catch (e: Exception) {
            // Any failure while setting the wallpaper is shown to the user as a toast with its
            // message.
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
        }

    }

    private fun getScreenWidthHeight() {

        val metrics = DisplayMetrics()
        // If windowManager is null, metrics stays unfilled and width and height are read as zero.
        windowManager?.defaultDisplay?.getMetrics(metrics)

        width = metrics.widthPixels
        height = metrics.heightPixels
    }

}
