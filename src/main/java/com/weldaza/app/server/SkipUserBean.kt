/*
 * Holds a user's name, mobile and creation time, all nullable.
 */
package com.weldaza.app.server

data class SkipUserBean(
    val user_name: String?,
    val user_mobile: String?,
    val created_data_time: String?
)
