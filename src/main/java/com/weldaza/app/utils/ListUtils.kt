/*
 * Builds lists of PrivacyBean entries from one UserData.Result: one entry for the email, two for
 * the mobile number, and one for each filled-in profile link. Both functions check the same fields
 * in the same fixed order and append at most one item per field, except that mobile adds two.
 * getUserPrivacyList keeps only fields whose setting equals 1. getBusinessProfilePrivacyList keeps
 * every filled field and copies its stored setting into the item. Neither function keeps state
 * between calls, and each call returns a new list.
 */
package com.weldaza.app.utils

import com.weldaza.app.R
import com.weldaza.app.server.PrivacyBean
import com.weldaza.app.server.UserData
import java.util.ArrayList

/**
 * Has no instance state. All the work is in the companion's two functions, which read only their
 * argument and ValidationUtils.isEmptyFiled.
 */
class ListUtils {
    companion object{

        // Lists only the contacts and profile links that are filled in (not just the bare base URL)
        // and whose privacy setting is switched on.
        fun getUserPrivacyList(userData:UserData.Result): ArrayList<PrivacyBean> {
            // The list starts empty and grows in the order of the blocks below, from email to the
            // "cash" link. It holds at most 22 items: two from mobile and at most one from each of
            // the other 20 fields. If no field passes, the result is an empty list, not null.
            val privacyList:ArrayList<PrivacyBean> = arrayListOf()

            // Email and mobile are only checked for emptiness, with no prefix comparison. The
            // check runs on the toString() form, so if the field is null, Kotlin's Any?.toString()
            // turns it into the text "null", and isEmptyFiled judges that text.
            if (!ValidationUtils.isEmptyFiled(userData.userEmail.toString())) {
                // The setting must be exactly 1. A stored 0, 2 or null drops the entry. Only 1
                // gets through, so every item this function builds carries setting 1, and the !!
                // below runs only after the null test has passed.
                if (userData.userNotificationSettingPrivacyEmail != null &&
                    userData.userNotificationSettingPrivacyEmail == 1
                ) {
                    // The arguments are the drawable icon, the displayed value, the setting and a
                    // key string. getBusinessProfilePrivacyList uses the same key for the same
                    // field, so entries from the two lists line up by key.
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_email_privacy,
                            userData.userEmail.toString(),
                            userData.userNotificationSettingPrivacyEmail!!,
                            "privacy_email"
                        )
                    )
                }
            }

            // Any non-empty number is accepted. Format and length are left to isEmptyFiled and the
            // caller.
            if (!ValidationUtils.isEmptyFiled(userData.userMobile.toString())) {
                // The same setting controls both mobile entries, so they are added or left out
                // together.
                if (userData.userNotificationSettingMobile != null &&
                    userData.userNotificationSettingMobile == 1) {
                    // A number with setting 1 adds two items in a row: "mobile" first, then "sms".
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_number_color_primary,
                            userData.userMobile.toString(),
                            userData.userNotificationSettingMobile!!,
                            "mobile"
                        )
                    )
                    // This item has the same number and setting as the one above. Only the icon
                    // and the key differ.
                    privacyList.add(PrivacyBean(R.drawable.ic_sms,userData.userMobile.toString(),
                        userData.userNotificationSettingMobile!!,"sms"))
                }
            }

            // A link counts as filled only if it is non-empty and not exactly the base prefix in
            // this condition. The comparison is exact and case-sensitive. The bare prefix is
            // skipped, but the prefix with a handle added, or the prefix with its trailing slash
            // removed, is kept.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileInstagram.toString()) &&
                userData.userProfileInstagram.toString()!="https://www.instagram.com/") {
                // This uses the same gate as email: only a stored 1 keeps the link.
                if (userData.userNotificationSettingInstagram != null &&
                    userData.userNotificationSettingInstagram == 1) {
                    // The value is passed as the full stored text, prefix included, not just the
                    // handle.
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_instagram,
                            userData.userProfileInstagram.toString(),
                            userData.userNotificationSettingInstagram!!,
                            "instagram"
                        )
                    )
                }
            }

            // The base prefix here ends in "@". A value that is only the prefix is dropped, while
            // the prefix followed by a name is kept.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileTiktok.toString()) &&
                userData.userProfileTiktok.toString()!="https://www.tiktok.com/@") {
                // With a link present but a setting of 0, the list moves straight to the next
                // block and has no gap or placeholder.
                if (userData.userNotificationSettingTiktok != null &&
                    userData.userNotificationSettingTiktok == 1) {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_tiktok,
                            userData.userProfileTiktok.toString(),
                            userData.userNotificationSettingTiktok!!,
                            "tiktok"
                        )
                    )
                }
            }
            // Each link block is independent. If this one adds nothing, the later blocks still
            // run, and their items keep their relative order.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileFacebook.toString()) &&
                userData.userProfileFacebook.toString()!="https://www.facebook.com/") {
                // This is the same 1-only rule. The earlier null test keeps the !! below from
                // meeting a null.
                if (userData.userNotificationSettingFacebook != null &&
                    userData.userNotificationSettingFacebook == 1) {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_facebook_link,
                            userData.userProfileFacebook.toString(),
                            userData.userNotificationSettingFacebook!!,
                            "facebook"
                        )
                    )
                }
            }

            if (!ValidationUtils.isEmptyFiled(userData.userProfileTwitter.toString()) &&
                userData.userProfileTwitter.toString()!="https://twitter.com/") {
                // Only setting 1 adds the entry.
                if (userData.userNotificationSettingTwitter != null &&
                    userData.userNotificationSettingTwitter == 1) {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_twitter,
                            userData.userProfileTwitter.toString(),
                            userData.userNotificationSettingTwitter!!,
                            "twitter"
                        )
                    )
                }
            }

            // This is the same check: a value equal to the bare prefix counts as not filled.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileYoutube.toString()) &&
                userData.userProfileYoutube.toString()!="https://www.youtube.com/") {
                if (userData.userNotificationSettingYoutube != null &&
                    userData.userNotificationSettingYoutube == 1) {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_youtube,
                            userData.userProfileYoutube.toString(),
                            userData.userNotificationSettingYoutube!!,
                            "youtube"
                        )
                    )
                }
            }

            // The prefix includes an extra path segment, "add/". A value that stops before that
            // segment does not equal it, so it passes.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileSnapchat.toString()) &&
                userData.userProfileSnapchat.toString()!="https://www.snapchat.com/add/") {
                if (userData.userNotificationSettingSnapchat != null &&
                    userData.userNotificationSettingSnapchat == 1) {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_snapchat,
                            userData.userProfileSnapchat.toString(),
                            userData.userNotificationSettingSnapchat!!,
                            "snapchat"
                        )
                    )
                }
            }

            // The prefix ends in the path segment "in/". Only the prefix followed by a profile
            // name, or any other differing text, is kept.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileLinkedin.toString()) &&
                userData.userProfileLinkedin.toString()!="https://www.linkedin.com/in/") {
                if (userData.userNotificationSettingLinkedin != null &&
                    userData.userNotificationSettingLinkedin == 1) {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_linkedin,
                            userData.userProfileLinkedin.toString(),
                            userData.userNotificationSettingLinkedin!!,
                            "linkedin"
                        )
                    )
                }
            }

            if (!ValidationUtils.isEmptyFiled(userData.userProfileSoundcloud.toString()) &&
                userData.userProfileSoundcloud.toString()!="https://soundcloud.com/") {
                if (userData.userNotificationSettingSoundcloud != null &&
                    userData.userNotificationSettingSoundcloud == 1) {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_soundcloud,
                            userData.userProfileSoundcloud.toString(),
                            userData.userNotificationSettingSoundcloud!!,
                            "soundcloud"
                        )
                    )
                }
            }

            // Here the prefix is only the scheme. Any text longer than the scheme passes, and so
            // does a value written with another scheme, because it never equals this one.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileWeb.toString()) &&
                userData.userProfileWeb.toString()!="https://") {
                // The setting must be exactly 1.
                if (userData.userNotificationSettingWeb != null &&
                    userData.userNotificationSettingWeb == 1) {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_world_wide_web,
                            userData.userProfileWeb.toString(),
                            userData.userNotificationSettingWeb!!,
                            "web"
                        )
                    )
                }
            }

            // The continuation line is indented further than in the other blocks, but the
            // condition has the same two parts.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileMoj.toString()) &&
                    userData.userProfileMoj.toString()!="https://mojapp.in/") {
                // This is the same 1-only rule as the other links.
                if (userData.userNotificationSettingMoj != null &&
                    userData.userNotificationSettingMoj == 1) {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_moj,
                            userData.userProfileMoj.toString(),
                            userData.userNotificationSettingMoj!!,
                            "moj"
                        )
                    )
                }
            }

            // The prefix ends in an invite path. Only the bare prefix is rejected, and any invite
            // code after it passes.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileSkype.toString()) &&
                userData.userProfileSkype.toString()!="https://join.skype.com/invite/") {
                if (userData.userNotificationSettingSkype != null &&
                    userData.userNotificationSettingSkype == 1) {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_skype,
                            userData.userProfileSkype.toString(),
                            userData.userNotificationSettingSkype!!,
                            "skype"
                        )
                    )
                }
            }

            // A value equal to the bare prefix is treated as not filled.
            if (!ValidationUtils.isEmptyFiled(userData.userProfilePaypal.toString()) &&
                userData.userProfilePaypal.toString()!="https://paypal.me/") {
                if (userData.userNotificationSettingPaypal != null &&
                    userData.userNotificationSettingPaypal == 1) {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_paypal,
                            userData.userProfilePaypal.toString(),
                            userData.userNotificationSettingPaypal!!,
                            "paypal"
                        )
                    )
                }
            }

            // This uses the same filled-and-not-bare test, with this field's own prefix.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileCrypto.toString()) &&
                userData.userProfileCrypto.toString()!="https://cryptopayment.link/") {
                if (userData.userNotificationSettingCrypto != null &&
                    userData.userNotificationSettingCrypto == 1) {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_cryptocurrency,
                            userData.userProfileCrypto.toString(),
                            userData.userNotificationSettingCrypto!!,
                            "crypto"
                        )
                    )
                }
            }

            // A short host prefix works the same way. Only an exact match with it is skipped.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileTelegram.toString()) &&
                userData.userProfileTelegram.toString()!="https://t.me/") {
                if (userData.userNotificationSettingTelegram != null &&
                    userData.userNotificationSettingTelegram == 1) {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_telegram,
                            userData.userProfileTelegram.toString(),
                            userData.userNotificationSettingTelegram!!,
                            "telegram"
                        )
                    )
                }
            }

            // This is the same prefix test and the same 1-only setting rule.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileLbry.toString()) &&
                userData.userProfileLbry.toString()!="https://lbry.com/") {
                if (userData.userNotificationSettingLbry != null &&
                    userData.userNotificationSettingLbry == 1) {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_lbry_credits_lbc,
                            userData.userProfileLbry.toString(),
                            userData.userNotificationSettingLbry!!,
                            "lbry"
                        )
                    )
                }
            }

            // This is the same prefix test, with the link stored as full text in the item.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileVimeo.toString()) &&
                userData.userProfileVimeo.toString()!="https://vimeo.com/") {
                if (userData.userNotificationSettingVimeo != null &&
                    userData.userNotificationSettingVimeo == 1) {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_vimeo,
                            userData.userProfileVimeo.toString(),
                            userData.userNotificationSettingVimeo!!,
                            "vimeo"
                        )
                    )
                }
            }

            // This is the same two-level gate: first filled and not bare, then setting 1.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileOnlyfans.toString()) &&
                userData.userProfileOnlyfans.toString()!="https://onlyfans.com/") {
                if (userData.userNotificationSettingOnlyfans != null &&
                    userData.userNotificationSettingOnlyfans == 1) {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_onlyfans,
                            userData.userProfileOnlyfans.toString(),
                            userData.userNotificationSettingOnlyfans!!,
                            "onlyfans"
                        )
                    )
                }
            }

            // This is the same prefix comparison. A trailing-slash difference makes the value
            // pass.
            if (!ValidationUtils.isEmptyFiled(userData.userProfilePatreon.toString()) &&
                userData.userProfilePatreon.toString()!="https://www.patreon.com/") {
                if (userData.userNotificationSettingPatreon != null &&
                    userData.userNotificationSettingPatreon == 1) {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_patreon,
                            userData.userProfilePatreon.toString(),
                            userData.userNotificationSettingPatreon!!,
                            "patreon"
                        )
                    )
                }
            }

            // This is the last field checked, so when it is kept, the "cash" item is always at the
            // end of the list.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileCash.toString()) &&
                userData.userProfileCash.toString()!="https://cash.app/") {
                if (userData.userNotificationSettingCash != null &&
                    userData.userNotificationSettingCash == 1) {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_cash,
                            userData.userProfileCash.toString(),
                            userData.userNotificationSettingCash!!,
                            "cash"
                        )
                    )
                }
            }

            // The list holds only switched-on fields, in the fixed order. For example, an email, a
            // number and one profile link, all with setting 1, give four items: email, mobile,
            // sms, then the link.
            return privacyList

        }

        // Lists every filled-in contact and profile link together with its current privacy setting.
        fun getBusinessProfilePrivacyList(userData:UserData.Result): ArrayList<PrivacyBean> {
            // Here the setting is not a filter. Every filled field is added, and its item carries
            // the stored value. A link switched off with 0 still appears, with setting 0.
            val privacyList:ArrayList<PrivacyBean> = arrayListOf()

            // The email item gets a fixed setting of 1, not userNotificationSettingPrivacyEmail.
            // In this list, email shows as on whatever is stored.
            if (!ValidationUtils.isEmptyFiled(userData.userEmail.toString())) {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_email_privacy,
                            userData.userEmail.toString(),
                            1,
                            "privacy_email"
                        )
                    )
            }

            // A non-null userNotificationSettingMobile is expected whenever a number is present.
            // If it is null, !! throws NullPointerException, the exception leaves this function
            // and no list is returned.
            if (!ValidationUtils.isEmptyFiled(userData.userMobile.toString())) {
                    // The stored mobile setting is copied as is, so 0 or any other number ends up
                    // in the item.
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_number_color_primary,
                            userData.userMobile.toString(),
                            userData.userNotificationSettingMobile!!,
                            "mobile"
                        )
                    )
                    // The "sms" item repeats the number and the stored mobile setting, so both
                    // items always show the same setting.
                    privacyList.add(PrivacyBean(R.drawable.ic_sms,userData.userMobile.toString(),
                        userData.userNotificationSettingMobile!!,"sms"))
            }

            // From here on, each link follows one pattern: the filled-and-not-bare check, then the
            // stored setting passed through !!. For example, a link with a handle and setting 0
            // yields an item with setting 0, which getUserPrivacyList would leave out.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileInstagram.toString()) &&
                userData.userProfileInstagram.toString()!="https://www.instagram.com/") {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_instagram,
                            userData.userProfileInstagram.toString(),
                            userData.userNotificationSettingInstagram!!,
                            "instagram"
                        )
                    )
            }

            // The same "@"-ending prefix test as in the user list decides whether the link is
            // present.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileTiktok.toString()) &&
                userData.userProfileTiktok.toString()!="https://www.tiktok.com/@") {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_tiktok,
                            userData.userProfileTiktok.toString(),
                            userData.userNotificationSettingTiktok!!,
                            "tiktok"
                        )
                    )
            }
            // Only the presence of a link is checked. The setting is not inspected before the !!
            // in the item.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileFacebook.toString()) &&
                userData.userProfileFacebook.toString()!="https://www.facebook.com/") {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_facebook_link,
                            userData.userProfileFacebook.toString(),
                            userData.userNotificationSettingFacebook!!,
                            "facebook"
                        )
                    )
            }

            // An exact match with the bare prefix skips the entry, just as in the user list.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileTwitter.toString()) &&
                userData.userProfileTwitter.toString()!="https://twitter.com/") {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_twitter,
                            userData.userProfileTwitter.toString(),
                            userData.userNotificationSettingTwitter!!,
                            "twitter"
                        )
                    )
            }

            // The same non-null setting is expected for any filled link; otherwise !! throws.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileYoutube.toString()) &&
                userData.userProfileYoutube.toString()!="https://www.youtube.com/") {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_youtube,
                            userData.userProfileYoutube.toString(),
                            userData.userNotificationSettingYoutube!!,
                            "youtube"
                        )
                    )
            }

            // This is the same prefix test with the "add/" segment as in getUserPrivacyList.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileSnapchat.toString()) &&
                userData.userProfileSnapchat.toString()!="https://www.snapchat.com/add/") {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_snapchat,
                            userData.userProfileSnapchat.toString(),
                            userData.userNotificationSettingSnapchat!!,
                            "snapchat"
                        )
                    )
            }

            // This is the same "in/" prefix rule. A filled link is added whatever its setting.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileLinkedin.toString()) &&
                userData.userProfileLinkedin.toString()!="https://www.linkedin.com/in/") {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_linkedin,
                            userData.userProfileLinkedin.toString(),
                            userData.userNotificationSettingLinkedin!!,
                            "linkedin"
                        )
                    )
            }

            // A value equal to the bare prefix is skipped. Any other non-empty text is added.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileSoundcloud.toString()) &&
                userData.userProfileSoundcloud.toString()!="https://soundcloud.com/") {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_soundcloud,
                            userData.userProfileSoundcloud.toString(),
                            userData.userNotificationSettingSoundcloud!!,
                            "soundcloud"
                        )
                    )
            }

            // A scheme-only value is skipped. A value with any other scheme, or with more text, is
            // added.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileWeb.toString()) &&
                userData.userProfileWeb.toString()!="https://") {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_world_wide_web,
                            userData.userProfileWeb.toString(),
                            userData.userNotificationSettingWeb!!,
                            "web"
                        )
                    )
            }

            // This is the same check as in the user list, with the stored setting copied through.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileMoj.toString()) &&
                    userData.userProfileMoj.toString()!="https://mojapp.in/") {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_moj,
                            userData.userProfileMoj.toString(),
                            userData.userNotificationSettingMoj!!,
                            "moj"
                        )
                    )
            }

            // This is the same prefix test. The item carries whatever setting is stored.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileSkype.toString()) &&
                userData.userProfileSkype.toString()!="https://join.skype.com/invite/") {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_skype,
                            userData.userProfileSkype.toString(),
                            userData.userNotificationSettingSkype!!,
                            "skype"
                        )
                    )
            }

            // A link present here produces an item regardless of its setting.
            if (!ValidationUtils.isEmptyFiled(userData.userProfilePaypal.toString()) &&
                userData.userProfilePaypal.toString()!="https://paypal.me/") {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_paypal,
                            userData.userProfilePaypal.toString(),
                            userData.userNotificationSettingPaypal!!,
                            "paypal"
                        )
                    )
            }

            // This is the same filled-and-not-bare test, with no filter on the setting.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileCrypto.toString()) &&
                userData.userProfileCrypto.toString()!="https://cryptopayment.link/") {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_cryptocurrency,
                            userData.userProfileCrypto.toString(),
                            userData.userNotificationSettingCrypto!!,
                            "crypto"
                        )
                    )
            }

            // Only an exact match with the bare prefix is skipped.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileTelegram.toString()) &&
                userData.userProfileTelegram.toString()!="https://t.me/") {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_telegram,
                            userData.userProfileTelegram.toString(),
                            userData.userNotificationSettingTelegram!!,
                            "telegram"
                        )
                    )
            }

            // This is the same pattern: presence check, then the stored setting passed through !!.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileLbry.toString()) &&
                userData.userProfileLbry.toString()!="https://lbry.com/") {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_lbry_credits_lbc,
                            userData.userProfileLbry.toString(),
                            userData.userNotificationSettingLbry!!,
                            "lbry"
                        )
                    )
            }

            // A filled link is added even with setting 0.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileVimeo.toString()) &&
                userData.userProfileVimeo.toString()!="https://vimeo.com/") {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_vimeo,
                            userData.userProfileVimeo.toString(),
                            userData.userNotificationSettingVimeo!!,
                            "vimeo"
                        )
                    )
            }

            // This is the same prefix test as in getUserPrivacyList, without the setting gate.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileOnlyfans.toString()) &&
                userData.userProfileOnlyfans.toString()!="https://onlyfans.com/") {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_onlyfans,
                            userData.userProfileOnlyfans.toString(),
                            userData.userNotificationSettingOnlyfans!!,
                            "onlyfans"
                        )
                    )
            }

            // A trailing-slash difference from the prefix still counts as filled.
            if (!ValidationUtils.isEmptyFiled(userData.userProfilePatreon.toString()) &&
                userData.userProfilePatreon.toString()!="https://www.patreon.com/") {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_patreon,
                            userData.userProfilePatreon.toString(),
                            userData.userNotificationSettingPatreon!!,
                            "patreon"
                        )
                    )
            }

            // This is the last field, so a present "cash" link is always the last item in the
            // list.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileCash.toString()) &&
                userData.userProfileCash.toString()!="https://cash.app/") {
                    privacyList.add(
                        PrivacyBean(
                            R.drawable.ic_cash,
                            userData.userProfileCash.toString(),
                            userData.userNotificationSettingCash!!,
                            "cash"
                        )
                    )
            }

            // Every filled field is listed, in the same order as in getUserPrivacyList. The same
            // input therefore gives a list that is a superset of the user list, except that here
            // email always carries setting 1.
            return privacyList

        }
    }
}
