/*
 * Holds one optional email, which stays null unless given.
 */
package com.weldaza.app.server

data class ContactParam(
    var email: String? = null


)
