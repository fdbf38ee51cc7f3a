/*
 * Gson request body whose single item names a file and carries its conflict behavior and OData
 * type.
 */
package com.weldaza.app.server

import com.google.gson.annotations.SerializedName

data class OneDriveCreateSessionParams(
    @SerializedName("item")
    val item: Item
) {
    data class Item(
        @SerializedName("@microsoft.graph.conflictBehavior")
        val microsoftGraphConflictBehavior: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("@odata.type")
        val odataType: String
    )
}
