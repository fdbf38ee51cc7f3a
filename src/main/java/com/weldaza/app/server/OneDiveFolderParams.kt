/*
 * A Gson request body for creating a named OneDrive folder through Microsoft Graph, including its
 * conflict-behavior setting.
 */
package com.weldaza.app.server

import com.google.gson.annotations.SerializedName

data class OneDiveFolderParams(
    @SerializedName("folder")
    val folder: Folder,
    @SerializedName("@microsoft.graph.conflictBehavior")
    val microsoftGraphConflictBehavior: String,
    @SerializedName("name")
    val name: String
) {
    class Folder
}
