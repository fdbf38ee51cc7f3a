/*
 * Declares the view and presenter pair for sign-in. The presenter takes login, profile, PIN,
 * social link, privacy, edit and notification requests. The view gets either the logged-in user's
 * data or an error passed as an Int. The presenter is tied to its view through
 * BaseContract.Presenter<View>.
 */
package com.weldaza.app.signin.contract

import com.weldaza.app.server.AddProfileParams
import com.weldaza.app.server.EditParams
import com.weldaza.app.server.PrivacyBean
import com.weldaza.app.server.SocialLinkParams
import com.weldaza.app.server.SocialLoginParams
import com.weldaza.app.server.UserData
import com.zalvavex.chance4chance.app.BaseContract

interface SignInContract {

    interface View : BaseContract.View {

        fun onUserLoggedInSuccessful(response: UserData)

        fun onUserLoggedInFailed(error: Int)
    }

    interface Presenter : BaseContract.Presenter<View> {

        fun getProfileData(fcmToken: String)

        fun userSocialLogin(params: SocialLoginParams)

        fun addProfile(params: AddProfileParams)

        fun addPin(pinStatus: Int,lockPin: String)

        fun addSocialLinksPrivacy(params: ArrayList<PrivacyBean>)

        fun addSocialLinks(params: SocialLinkParams)

        fun userEdit(params: EditParams)

        fun changeNotifications(mobile:Int,email:Int, social:Int, cardScan:Int)
    }
}
