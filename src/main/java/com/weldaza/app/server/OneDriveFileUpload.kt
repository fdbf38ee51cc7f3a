package com.weldaza.app.server

import com.google.gson.annotations.SerializedName

/**
 * "size" is a byte count and may pass 2,147,483,647, so it is a Long.
 */
data class OneDriveFileUpload(
    @SerializedName("file")
    val `file`: File,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("size")
    val size: Long
) {
    /**
     * Empty on purpose: Gson drops every field inside "file", so only whether the facet is present
     * is kept.
     */
    class File
}
