/*
 * Holds optional email and name strings, both null by default.
 */
package com.weldaza.app.server

data class ContactListsParams(
    var email: String? = null,
    var name: String? = null
)
