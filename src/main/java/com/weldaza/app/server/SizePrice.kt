/*
 * Pairs a size label with its price, both kept as text.
 */
package com.weldaza.app.server

data class SizePrice (var size:String,var price:String)
