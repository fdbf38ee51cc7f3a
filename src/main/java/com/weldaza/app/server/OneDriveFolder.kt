/*
 * Gson model of a OneDrive folder item, where each nested class mirrors one JSON object, so Gson
 * can fill the whole tree from a single response by matching the SerializedName keys. The
 * timestamps and eTag are kept as raw strings and are not parsed here.
 */
package com.weldaza.app.server

import com.google.gson.annotations.SerializedName

data class OneDriveFolder(
    @SerializedName("createdBy")
    val createdBy: CreatedBy,
    @SerializedName("createdDateTime")
    val createdDateTime: String,
    @SerializedName("eTag")
    val eTag: String,
    @SerializedName("folder")
    val folder: Folder,
    @SerializedName("id")
    val id: String,
    @SerializedName("lastModifiedBy")
    val lastModifiedBy: LastModifiedBy,
    @SerializedName("lastModifiedDateTime")
    val lastModifiedDateTime: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("parentReference")
    val parentReference: ParentReference,
    @SerializedName("size")
    val size: Long
) {
    data class CreatedBy(
        @SerializedName("user")
        val user: User
    ) {
        data class User(
            @SerializedName("displayName")
            val displayName: String,
            @SerializedName("id")
            val id: String
        )
    }

    data class Folder(
        @SerializedName("childCount")
        val childCount: Int
    )

    /**
     * Has the same shape as CreatedBy, but is a separate nested type, so the two User classes are
     * distinct and cannot be swapped for each other.
     */
    data class LastModifiedBy(
        @SerializedName("user")
        val user: User
    ) {
        data class User(
            @SerializedName("displayName")
            val displayName: String,
            @SerializedName("id")
            val id: String
        )
    }

    /**
     * Describes the folder that holds this one: driveId and id identify it, and path is its
     * location string as received.
     */
    data class ParentReference(
        @SerializedName("driveId")
        val driveId: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("path")
        val path: String
    )
}
