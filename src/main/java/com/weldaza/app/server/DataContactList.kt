/*
 * Holds a contact's email, name and a nullable registration flag.
 */
package com.weldaza.app.server

/**
 * As a plain class rather than a data class, instances compare by reference, not by field.
 */
class DataContactList(var email: String? = null,
                      var name: String? = null,
                      var isRegister: Boolean? = null


)
