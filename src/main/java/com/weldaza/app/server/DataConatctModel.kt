/*
 * Holds a contact's name, email and phone, each optional and null by default.
 */
package com.weldaza.app.server

data class DataConatctModel(
    var name: String? = null,
    var email: String? = null,
    var phone: String? = null

)
