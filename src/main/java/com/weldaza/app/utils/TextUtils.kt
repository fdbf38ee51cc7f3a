/*
 * Builds display text. It puts an EditText cursor after newly set text, styles a seminar's
 * join-count line and maps business type codes to sentences. All helpers sit in a companion object
 * and keep no state.
 */
package com.weldaza.app.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.weldaza.app.R
import com.weldaza.app.server.SeminarBean
import java.util.Locale

class TextUtils {

    companion object {

        fun setEditTextDefaultSelection(editText: EditText, linkUrl: String) {
            editText.setText(linkUrl)
            // Setting the selection to the text length places the cursor after the last character
            // instead of at the start.
            Selection.setSelection(editText.text as Spannable, editText.text.length)
        }

        fun getJoinMembersSpann(seminarBean: SeminarBean.Result, context: Context?): SpannableString {
            val text = String.format(Locale.getDefault(), "Join members: %d", seminarBean.joinUserCount)

            val spannable = SpannableString(text)

            val joinMemStart = 0
            // 13 is the length of "Join members:", so the label span stops before the space and
            // the count. For a count of 5, the text "Join members: 5" has the label at 0..13 and "
            // 5" at 13..15.
            val joinMemEnd = 13

            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context!!,
                        R.color.black
                    )
                ), joinMemStart, joinMemEnd, 0
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                joinMemStart,
                joinMemEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The rest, the space and the number, is colored with the dark primary color and is
            // not bold.
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimaryDark
                    )
                ), joinMemEnd, text.length, 0
            )

            return spannable
        }

        fun getBusinessTypeString(businessType: String): String {
            // Matching is exact and case-sensitive, and any other code falls through to the
            // products sentence.
            return when {
                businessType == "hospitality_business" -> "I have a hospitality business"
                businessType == "provide_service" -> "I provide a service"
                businessType == "sport" -> "I have a sports business"
                else -> "I sell products"
            }
        }
    }
}
