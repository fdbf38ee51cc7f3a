/*
 * Holds one record as seven mutable text fields, each starting empty.
 */
package com.weldaza.app.server

data class CSVBean(
    var No: String = "",
    var Name: String = "",
    var Email: String = "",
    var Mobile: String = "",
    var Image: String = "",
    var userType: String = "",
    var Bio: String = ""
)
