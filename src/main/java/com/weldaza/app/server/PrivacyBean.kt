/*
 * Mutable holder of a drawable id, title, status and type.
 */
package com.weldaza.app.server

data class PrivacyBean(var drawableId:Int,var txtTitle:String,var status:Int,var dataType:String){}
