/*
 * The lowercase entry name is what matches the server's sport type string.
 */
package com.weldaza.app.enum_

/**
 * Sport event types, compared with sport_data_type by name.
 */
enum class SPORT_TYPE {
    single
}
