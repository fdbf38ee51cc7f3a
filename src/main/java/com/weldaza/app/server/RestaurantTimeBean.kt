/*
 * Pairs a fixed weekday with mutable time strings and a selection flag.
 */
package com.weldaza.app.server

import java.util.ArrayList

data class RestaurantTimeBean(
    val weekDay: String,
    var timeList: ArrayList<String>,
    var isSelected: Boolean
)
