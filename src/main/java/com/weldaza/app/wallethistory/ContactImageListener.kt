/*
 * Acts as the Glide listener for a bitmap request and turns either outcome into one call to the
 * activity's saveContact, with the first and last names joined by a space. On success the image
 * bytes are also written into a holder that the caller shares, so the caller can read them once
 * the load finishes.
 */
package com.weldaza.app.wallethistory

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.jvm.internal.Ref

// Saves the contact with its photo once the image has loaded, or without a photo if loading fails.
class ContactImageListener(private val activity: WalletHistoryActivity,fname:String, lname:String, phone:String,
                           email:String,job:String,company:String,byteArray:Ref.ObjectRef<ByteArray>
) : RequestListener<Bitmap> {
    /**
     * The constructor values are kept in fields because the callbacks run later, after the load
     * finishes.
     */
    private val fname=fname
    private val lname=lname
    private val phone=phone
    private val email=email
    private val job=job
    private val company=company
    private val byteArray=byteArray
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide go on to its usual failure handling on the target.
        activity.saveContact(fname+" "+lname,phone,email,job,company,null)
        return false
    }

    override fun onResourceReady(
        resource: Bitmap?,
        model: Any?,
        target: Target<Bitmap>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // The bytes go into the shared holder before saving, so the caller sees the same array
        // that saveContact received.
        byteArray.element = activity.convertBitmapToByteArray(resource!!)
        activity.saveContact(fname+" "+lname,phone,email,job,company,byteArray.element!!)
        // Returning true tells Glide the result is handled, so Glide does not set the bitmap on
        // the target.
        return true
    }


}
