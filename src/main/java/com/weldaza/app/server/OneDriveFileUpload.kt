package com.weldaza.app.server

import com.google.gson.annotations.SerializedName

/**
 * An Int size holds at most 2,147,483,647; a larger "size" value makes Gson fail.
 */
data class OneDriveFileUpload(
    @SerializedName("file")
    val `file`: File,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("size")
    val size: Int
) {
    /**
     * Empty on purpose: Gson drops every field inside "file", so only whether the facet is present
     * is kept.
     */
    class File
}
