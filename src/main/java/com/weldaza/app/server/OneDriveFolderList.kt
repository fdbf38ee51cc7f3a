/*
 * Describes the JSON body of a OneDrive folder listing so that Gson can turn it into Kotlin
 * objects. OneDriveFolderList holds the list, each Value is one item, and the nested classes
 * mirror that item's sub-objects. Every property carries @SerializedName, so a Kotlin name can be
 * changed without changing which JSON key is read. None of these classes holds logic or shared
 * state.
 */
package com.weldaza.app.server

import com.google.gson.annotations.SerializedName

data class OneDriveFolderList(
    @SerializedName("@odata.context")
    val odataContext: String,
    @SerializedName("value")
    val value: List<Value>
) {
    /**
     * One entry of the "value" array. Facets such as file, folder, image, shared and specialFolder
     * appear only on some items, so read them as possibly null. size is a byte count and may pass
     * Int.MAX_VALUE, so it is a Long.
     */
    data class Value(
        @SerializedName("cTag")
        val cTag: String,
        @SerializedName("createdBy")
        val createdBy: CreatedBy,
        @SerializedName("createdDateTime")
        val createdDateTime: String,
        @SerializedName("eTag")
        val eTag: String,
        @SerializedName("file")
        val file: File,
        @SerializedName("fileSystemInfo")
        val fileSystemInfo: FileSystemInfo,
        @SerializedName("folder")
        val folder: Folder,
        @SerializedName("id")
        val id: String,
        @SerializedName("image")
        val image: Image,
        @SerializedName("lastModifiedBy")
        val lastModifiedBy: LastModifiedBy,
        @SerializedName("lastModifiedDateTime")
        val lastModifiedDateTime: String,
        @SerializedName("@microsoft.graph.downloadUrl")
        val microsoftGraphDownloadUrl: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("parentReference")
        val parentReference: ParentReference,
        @SerializedName("shared")
        val shared: Shared,
        @SerializedName("size")
        val size: Long,
        @SerializedName("specialFolder")
        val specialFolder: SpecialFolder,
        @SerializedName("webUrl")
        val webUrl: String
    ) {
        /**
         * Records which application and which user created the item, each read from its own
         * sub-object.
         */
        data class CreatedBy(
            @SerializedName("application")
            val application: Application,
            @SerializedName("user")
            val user: User
        ) {
            /**
             * Names the creating application by its display name and id.
             */
            data class Application(
                @SerializedName("displayName")
                val displayName: String,
                @SerializedName("id")
                val id: String
            )

            data class User(
                @SerializedName("displayName")
                val displayName: String,
                @SerializedName("email")
                val email: String,
                @SerializedName("id")
                val id: String
            )
        }

        /**
         * Describes the file sub-object; mimeType is kept as the raw string from the JSON.
         */
        data class File(
            @SerializedName("hashes")
            val hashes: Hashes,
            @SerializedName("mimeType")
            val mimeType: String
        ) {
            /**
             * quickXorHash holds the text as received; nothing here decodes or verifies it.
             */
            data class Hashes(
                @SerializedName("quickXorHash")
                val quickXorHash: String
            )
        }

        /**
         * Both timestamps stay strings, so any comparison or sort must parse them first. Comparing
         * them as strings matches time order only if every value has the same format.
         */
        data class FileSystemInfo(
            @SerializedName("createdDateTime")
            val createdDateTime: String,
            @SerializedName("lastModifiedDateTime")
            val lastModifiedDateTime: String
        )

        /**
         * childCount is read as an Int from the folder sub-object.
         */
        data class Folder(
            @SerializedName("childCount")
            val childCount: Int
        )

        /**
         * height and width are read as Ints from the image sub-object.
         */
        data class Image(
            @SerializedName("height")
            val height: Int,
            @SerializedName("width")
            val width: Int
        )

        /**
         * Has the same shape as CreatedBy but is filled from the lastModifiedBy key.
         */
        data class LastModifiedBy(
            @SerializedName("application")
            val application: Application,
            @SerializedName("user")
            val user: User
        ) {
            /**
             * These nested types match CreatedBy's field for field but are separate Kotlin types.
             * A value of one cannot be passed where the other is expected without copying its
             * fields.
             */
            data class Application(
                @SerializedName("displayName")
                val displayName: String,
                @SerializedName("id")
                val id: String
            )

            data class User(
                @SerializedName("displayName")
                val displayName: String,
                @SerializedName("email")
                val email: String,
                @SerializedName("id")
                val id: String
            )
        }

        /**
         * Points to the item's parent. Each of driveId, driveType, id and path is kept as a plain
         * string.
         */
        data class ParentReference(
            @SerializedName("driveId")
            val driveId: String,
            @SerializedName("driveType")
            val driveType: String,
            @SerializedName("id")
            val id: String,
            @SerializedName("path")
            val path: String
        )

        /**
         * scope is kept as the raw string from the JSON.
         */
        data class Shared(
            @SerializedName("scope")
            val scope: String
        )

        /**
         * name is kept as the raw string from the JSON.
         */
        data class SpecialFolder(
            @SerializedName("name")
            val name: String
        )
    }
}
