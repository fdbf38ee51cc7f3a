/*
 * Defines the view and presenter pair for a business detail screen. The presenter fetches one
 * business's detail plus four paged lists, and the view receives each result through a matching
 * success or failure callback.
 */
package com.weldaza.app.businessinfo.contract

import com.weldaza.app.server.BusinessDetail
import com.weldaza.app.server.MainMenuBean
import com.weldaza.app.server.ProductsBean
import com.weldaza.app.server.ServicesBean
import com.weldaza.app.server.SportsBean
import com.zalvavex.chance4chance.app.BaseContract

interface BusinessDetailContract {

    /**
     * Among the shown presenter's requests, only the detail request drives the progress callbacks;
     * the four list loads report results without them.
     */
    interface View : BaseContract.View {

        fun showOnScreenProgress()

        fun hideOnScreenProgress()

        fun onDetailSuccessful(response: BusinessDetail)

        fun onDetailFailed(error: Int)

        fun onGetProductSuccessful(response: ProductsBean)

        fun onGetProductFailed(error: Int)

        fun onGetServiceSuccessful(response: ServicesBean)

        fun onGetServiceFailed(error: Int)

        fun onGetMenuListSuccessful(response: MainMenuBean)

        fun onGetMenuListFailed(error: Int)

        fun onGetSportSuccessful(response: SportsBean)

        fun onGetSportFailed(error: Int)
    }

    interface Presenter : BaseContract.Presenter<View> {

        fun getBusinessInfo(userId: Int)

        /**
         * offsetCount is passed to the API unchanged, so the caller handles any paging arithmetic.
         */
        fun getProductTitleList(userId: Int, offsetCount: Int)

        fun getServiceTitleList(userId: Int, offsetCount: Int)

        fun getMenuList(userId: Int, offsetCount: Int)

        fun getSportsList(userId: Int, offsetCount: Int)
    }
}
