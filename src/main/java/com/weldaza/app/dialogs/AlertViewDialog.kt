/*
 * Callers fill in the title and button texts through the setters, which write straight into the
 * inflated binding, then attach the OK action before showing the dialog.
 */
package com.weldaza.app.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StyleRes
import com.weldaza.app.databinding.AlertDialogBinding

/**
 * Two-button confirmation dialog. The OK listener decides when to dismiss; No dismisses.
 */
class AlertViewDialog(context: Context, @StyleRes themeResId: Int) : Dialog(context, themeResId) {

    /**
     * Inflated with the dialog's context, so the theme passed in applies to the layout.
     */
    private val binding = AlertDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.no.setOnClickListener { dismiss() }
    }

    fun setTitle(title: String) {
        binding.txtTitle.text = title
    }

    fun setPositiveBtnTxt(text: String) {
        binding.yes.text = text
    }

    fun setNegativeBtnTxt(text: String) {
        binding.no.text = text
    }

    fun setOkListener(listener: View.OnClickListener) {
        // Replaces any earlier listener; without one, the positive button does nothing.
        binding.yes.setOnClickListener(listener)
    }
}
