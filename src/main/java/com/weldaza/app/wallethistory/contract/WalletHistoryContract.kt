/*
 * Defines the two-way contract for the wallet history screen. The presenter takes list, search,
 * delete and contact requests. The view receives each outcome either as a success callback with a
 * response bean or as a failure callback with an Int error code.
 */
package com.weldaza.app.wallethistory.contract

import com.app.locationapp.server.CommonResponse
import com.weldaza.app.server.BusinessDataBean
import com.weldaza.app.server.ContactListResponse
import com.weldaza.app.server.GroupsBean
import com.weldaza.app.server.PersonalDataBean
import com.weldaza.app.utils.PreferenceUtils
import com.zalvavex.chance4chance.app.BaseContract

interface WalletHistoryContract {
    interface View : BaseContract.View {
        fun onPersonalListSuccessful(response: PersonalDataBean)
        fun onPersonalListFailed(error: Int)
        fun onBusinessListSuccessful(response: BusinessDataBean)
        fun onBusinessListListFailed(error: Int)
        fun onGroupListFailed(error: Int)
        fun onGroupListSuccessful(response: GroupsBean)
        fun onDeleteDataFailed(error: Int)
        fun onDeleteDataSuccessfully(response: CommonResponse)

        /**
         * On-screen progress wraps the list, search and contact requests, while the delete request
         * uses the progress methods inherited from BaseContract.View instead.
         */
        fun showOnScreenProgress()
        fun hideOnScreenProgress()
        fun onContactListSuccessfull(response: ContactListResponse)
        fun onContactFailed(error: Int)
    }

    interface Presenter : BaseContract.Presenter<WalletHistoryContract.View> {
        /**
         * PreferenceUtils is passed in so each fetched page can be cached under its offset and
         * replayed when there is no connection.
         */
        fun getPersonalList(offset: Int, preferenceUtils: PreferenceUtils)
        fun getBusinessList(offset: Int)
        fun searchPersonalData(searchText: String, offset: Int)
        fun searchBusinessData(searchText: String, offset: Int)
        /**
         * Takes PreferenceUtils for the same reason: the fetched group list is saved and served
         * from that copy when offline.
         */
        fun getGroupList(preferenceUtils: PreferenceUtils)
        fun searchGroupData(searchText: String)
        fun deletePersonalData(dataId: Int)
        fun getContactList(emails: String)
    }
}
