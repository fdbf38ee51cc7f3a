/*
 * Holds a fixed day, mutable start and end times, and an integer status.
 */
package com.weldaza.app.server

data class ServerTimesBean(val day: String, var starttime: String, var endtime: String, var status: Int)
