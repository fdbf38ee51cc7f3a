/*
 * Wraps a single required, mutable mobile string with no default value.
 */
package com.weldaza.app.server

data class CheckMobileParams(
    var mobile: String
)
