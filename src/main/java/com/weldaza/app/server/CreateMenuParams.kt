/*
 * Bundles the fields of one menu item, with prices kept per size.
 */
package com.weldaza.app.server

import java.util.ArrayList

data class CreateMenuParams(
    var category_id: Int,

    var menu_title: String,

    var menu_description: String,

    var menu_price: ArrayList<SizePrice>,

    var menu_image: String = ""

    )
