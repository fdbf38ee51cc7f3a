/*
 * Reads the e-mail address when Send is tapped and answers with a toast if it is empty or
 * malformed.
 */
package com.weldaza.app.forgotpassword

import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.weldaza.app.R
import com.weldaza.app.databinding.ActivityForgotPasswordBinding

/**
 * E-mail form for a password reset. The API has no endpoint for it, so Send only checks the
 * address.
 */
class ForgotPasswordActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.txtSend.setOnClickListener {
            val email = binding.edtEmail.text.toString()
            // Only the empty and malformed cases have branches, so a well-formed address passes
            // through the when with no effect.
            when {
                TextUtils.isEmpty(email) -> {
                    Toast.makeText(this, getString(R.string.add_email), Toast.LENGTH_SHORT).show()
                }
                isValidEmail(email).not() -> {
                    Toast.makeText(this, getString(R.string.venter_valid_email), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * The empty check also makes null return false before the pattern runs; Patterns.EMAIL_ADDRESS
     * then needs the whole text to match.
     */
    fun isValidEmail(target: CharSequence?): Boolean {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }
}
