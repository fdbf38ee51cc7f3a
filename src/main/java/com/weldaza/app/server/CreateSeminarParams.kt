/*
 * Bundles a seminar's name, schedule and payment details, each a required string with no default.
 */
package com.weldaza.app.server

data class CreateSeminarParams(
    var seminar_name: String,

    var seminar_date: String,

    var seminar_start_time: String,

    var seminar_end_time: String,

    var payment_type: String,

    var payment_token: String,

    var payment_price: String,

    var payment_id: String




    )
