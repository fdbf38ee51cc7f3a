package com.weldaza.app.server

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A restaurant guest, kept on the device as a JSON list under "guest_bean".
 */
@Parcelize
data class GuestQrBean(
    val user_name: String,
    val user_mobile: String,
    var table_number: String,
    var children: String,
    val created_date_time: String,
    val updated_date_time: String,
    var data_type: String
) : Parcelable
