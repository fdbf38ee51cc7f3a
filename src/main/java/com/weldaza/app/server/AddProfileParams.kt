/*
 * Groups profile fields and coordinates into one value object; business_name and job_title are
 * optional and default to empty strings.
 */
package com.weldaza.app.server

data class AddProfileParams(
    var name:String,
    var user_phoneno:String,
    var user_email:String,
    var user_name:String,
    var user_image:String,
    var user_bio:String,
    var latitude:Double,
    var longitude:Double,
    var address:String,
    var business_name:String="",
    var job_title:String=""
    )
