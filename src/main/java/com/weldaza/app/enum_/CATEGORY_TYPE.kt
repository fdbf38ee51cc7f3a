/*
 * Entry names are lowercase with underscores, so they match the server's type strings exactly when
 * compared by name.
 */
package com.weldaza.app.enum_

/**
 * Business types, compared with the server's business_profile_type by name.
 */
enum class CATEGORY_TYPE {
    hospitality_business,
    provide_service,
    sell_product,
    sport
}
