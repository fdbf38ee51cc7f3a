/*
 * Callers set the title, button text and icon through the setters, which write straight into the
 * inflated binding, then attach the button action before showing the dialog.
 */
package com.weldaza.app.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import com.weldaza.app.databinding.SuccessDialogBinding

/**
 * One-button information dialog with an icon.
 */
class SuccessDialog(context: Context, @StyleRes themeResId: Int) : Dialog(context, themeResId) {

    private val binding = SuccessDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
    }

    fun setTitle(title: String) {
        binding.txtTitle.text = title
    }

    fun setPositiveBtnTxt(text: String) {
        binding.yes.text = text
    }

    fun setIcon(@DrawableRes icon: Int) {
        binding.icon.setImageResource(icon)
    }

    fun setOkListener(listener: View.OnClickListener) {
        // The button does not dismiss the dialog by itself; the listener must call dismiss, and
        // without a listener the button does nothing.
        binding.yes.setOnClickListener(listener)
    }
}
