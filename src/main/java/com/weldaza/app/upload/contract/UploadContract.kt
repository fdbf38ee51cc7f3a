/*
 * Pairs an upload view and presenter: the presenter takes a local file path and answers through
 * the view's success or failure callback.
 */
package com.weldaza.app.upload.contract

import com.chappy.restaurants.upload.ImageUploadResponse
import com.zalvavex.chance4chance.app.BaseContract

interface UploadContract {
    interface View : BaseContract.View {
        fun onUploadedSuccessful(response: ImageUploadResponse)
        fun onUploadedFailed(error: Int)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun upload(imagePath: String)

        fun fileUpload(imagePath: String)
    }
}
