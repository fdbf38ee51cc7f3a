/*
 * Shows one guest's name and mobile from the "bean" extra. On save, it writes the guest list back
 * to preferences with the entered table number and children count. The "tag" extra picks the path:
 * "Manual" appends a new guest entry, and any other value edits the stored entry that matches the
 * passed guest and returns RESULT_OK. Without a bean the activity finishes at once.
 */
package com.weldaza.app.userqrscan

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.weldaza.app.R
import com.weldaza.app.app.BaseActivity
import com.weldaza.app.server.GuestQrBean
import com.weldaza.app.utils.CenterTitleToolbar
import com.weldaza.app.utils.TimeUtils

class UserQrScanActivity : BaseActivity(), View.OnClickListener {

    private var userData: GuestQrBean? = null
    /**
     * Starts as "Manual", but onCreate overwrites it with the "tag" extra, which may be null; a
     * null tag takes the edit path.
     */
    private var dataType: String? = "Manual"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_qr_scan)

        val toolbar = findViewById<CenterTitleToolbar>(R.id.toolbar)
        this.setSupportActionBar(toolbar)
        this.supportActionBar?.setTitle(getString(R.string.information))
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        userData = intent.getParcelableExtra("bean")
        dataType = intent.getStringExtra("tag")

        if (userData != null) {
            findViewById<TextView>(R.id.txt_number).text = userData?.user_mobile
            findViewById<TextView>(R.id.txt_name).text = userData?.user_name
        } else finish()

        setClickListeners()

    }

    private fun setClickListeners() {
        findViewById<TextView>(R.id.txt_save).setOnClickListener(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            com.app.everid.R.id.txt_save -> {
                if (dataType == "Manual") {
                    val guestQrBeanList = getGuestQrBeanList()
                    preferenceUtils.saveGuestList(guestQrBeanList)
                } else {
                    val updatedGuestQrBeanList = getUpdatedGuestQrBeanList()
                    if (updatedGuestQrBeanList != null)
                        preferenceUtils.saveGuestList(updatedGuestQrBeanList)
                    // RESULT_OK is set on the edit path even when no stored list existed to
                    // update.
                    setResult(Activity.RESULT_OK)
                }
                finish()
            }
        }
    }

    /**
     * Finds the entries whose name, mobile and created time all equal the passed guest's. It
     * overwrites their table number and children from the inputs and marks them "Manual". The
     * beans are changed inside the list that is returned, and the loop does not stop at the first
     * match, so every match is updated; null comes back when no list is stored.
     */
    private fun getUpdatedGuestQrBeanList(): ArrayList<GuestQrBean>? {
        val guestList = preferenceUtils.guestList

        if (guestList != null) {
            for (bean in guestList) {
                if (bean.user_name == userData?.user_name)
                    if (bean.user_mobile == userData?.user_mobile)
                        if (bean.created_date_time == userData?.created_date_time) {
                            bean.table_number = findViewById<EditText>(R.id.edt_table_number).text.toString()
                            bean.children = findViewById<EditText>(R.id.edt_children).text.toString()
                            bean.data_type = "Manual"
                        }
            }
        }
        return guestList
    }

    private fun getGuestQrBeanList(): ArrayList<GuestQrBean> {
        // A missing stored list starts empty, so the first save holds only this guest.
        val guestList = preferenceUtils.guestList ?: ArrayList()

        // The passed bean's name and mobile must be non-null or !! throws; each time field takes
        // the current server time.
        val guestQrBean = GuestQrBean(
                userData?.user_name!!,
                userData?.user_mobile!!,
                findViewById<EditText>(R.id.edt_table_number).text.toString(),
                findViewById<EditText>(R.id.edt_children).text.toString(),
                TimeUtils.getServerCurrentTime(),
                TimeUtils.getServerCurrentTime(),
                "Manual"
        )

        guestList.add(guestQrBean)
        return guestList
    }
}
