/*
 * Gson and Parcel model of a user reply. The outer object wraps success, message, an account tag
 * and one nested Result whose boxed fields hold the profile, business details, social links and
 * per-network notification settings. Gson fills the private fields by reflection under their keys.
 * As Parcelables, both classes write their fields in a fixed order that their Parcel constructors
 * read back in the same order, and UserData writes its Result as a nested Parcelable. Only
 * isAdded, isCheck and complete have setters. Time is a Gson-only nested type that BusinessDetail
 * refers to and Result does not.
 */
package com.weldaza.app.server;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as the server returns it, also used for every user row of the lists. Written
 * in Java so that Kotlin can read each field both as a property and through its getter. Keys are
 * given explicitly, so the network Gson and the plain Gson of PreferenceUtils use the same ones.
 */
public class UserData implements Parcelable {
    /**
     * Boxed, so a reply without this key leaves null rather than false. It is parcelled with
     * writeValue, which keeps that null.
     */
    @SerializedName("success")
    private Boolean success;
    @SerializedName("message")
    private String message;
    /**
     * Boxed Integer kept exactly as sent. It is null when absent and still null after a Parcel
     * round trip.
     */
    @SerializedName("account_tag")
    private Integer accountTag;
    /**
     * The capitalised key Result holds the nested object. When it is absent the field stays null;
     * writeParcelable records the null and readParcelable returns null.
     */
    @SerializedName("Result")
    private Result result;

    /**
     * The outer fields have getters only, so once Gson or the Parcel constructor has filled them
     * they do not change through this class.
     */
    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Integer getAccountTag() {
        return accountTag;
    }

    public Result getResult() {
        return result;
    }

    /**
     * Gson does not go through this constructor: with no no-argument constructor, it allocates the
     * object without running one and sets the fields by reflection. CREATOR calls it when reading
     * a UserData from a Parcel, in writeToParcel's order. Example: success written as Boolean.TRUE
     * comes back as TRUE, and a null accountTag comes back as null through readValue and the cast.
     */
    protected UserData(Parcel in) {
        success = (Boolean) in.readValue(Boolean.class.getClassLoader());
        message = in.readString();
        accountTag = (Integer) in.readValue(Integer.class.getClassLoader());
        // readParcelable reads the class name that writeParcelable stored and looks up
        // Result.CREATOR with the given class loader, so it ends in the Result(Parcel)
        // constructor.
        result = in.readParcelable(Result.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write pairs with the read at the same position in the constructor. Moving one
        // without the other makes every later read take bytes written for a different field.
        dest.writeValue(success);
        dest.writeString(message);
        dest.writeValue(accountTag);
        // flags is passed on to the nested write; Result.writeToParcel does not read it.
        dest.writeParcelable(result, flags);
    }

    /**
     * Returns 0 because neither class writes file descriptors into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay public, static, final and named CREATOR, because the Parcelable machinery finds it
     * by that name through reflection when reading a UserData.
     */
    public static final Creator<UserData> CREATOR = new Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel in) {
            return new UserData(in);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };

    /**
     * Every field is a String, Integer or Boolean, so any key missing from the reply leaves null.
     * Strings are parcelled with writeString and the boxed types with writeValue, and both carry
     * null through a round trip.
     */
    public static class Result implements Parcelable {
        /**
         * Parcelled first in both directions, so it opens the field sequence of writeToParcel and
         * of the Parcel constructor.
         */
        @SerializedName("user_id")
        private Integer userId;
        @SerializedName("user_api")
        private String userApi;
        @SerializedName("user_type")
        private String userType;
        @SerializedName("user_logintype")
        private String userLogintype;
        @SerializedName("user_email")
        private String userEmail;
        @SerializedName("user_mobile")
        private String userMobile;
        /**
         * Integer value kept boxed; this class does not interpret it.
         */
        @SerializedName("user_is_verify")
        private Integer userIsVerify;
        @SerializedName("user_profile_name")
        private String userProfileName;
        @SerializedName("user_profile_username")
        private String userProfileUsername;
        @SerializedName("user_profile_image")
        private String userProfileImage;
        @SerializedName("user_profile_bio")
        private String userProfileBio;
        @SerializedName("user_profile_qr_code_image")
        private String userProfileQrCodeImage;
        /**
         * Unlike its neighbours, this field keeps the snake_case key as its Java name. Its getter
         * is therefore getUser_profile_business_name and Kotlin reads it as
         * user_profile_business_name. businessProfileBusinessName further down is a separate field
         * under its own key.
         */
        @SerializedName("user_profile_business_name")
        private String user_profile_business_name;
        /**
         * Named the same way as the field above: the getter is getUser_profile_job_title, and
         * Kotlin reads it as user_profile_job_title.
         */
        @SerializedName("user_profile_job_title")
        private String user_profile_job_title;
        @SerializedName("user_profile_address")
        private String userProfileAddress;
        /**
         * Latitude and longitude stay strings exactly as sent. Nothing in this class parses them,
         * so any numeric use has to convert them.
         */
        @SerializedName("user_latitude")
        private String userLatitude;
        @SerializedName("user_longitude")
        private String userLongitude;
        @SerializedName("user_profile_ref_user_id")
        private Integer userProfileRefUserId;
        /**
         * The pin is a String parcelled with writeString, while the on/off value below is an
         * Integer parcelled with writeValue. The Parcel method follows the Java type of each
         * field.
         */
        @SerializedName("user_profile_pin")
        private String userProfilePin;
        @SerializedName("user_profile_pin_on_off")
        private Integer userProfilePinOnOff;
        @SerializedName("user_profile_data_tag")
        private Integer userProfileDataTag;
        @SerializedName("user_profile_social_data_tag")
        private Integer userProfileSocialDataTag;
        /**
         * Boxed count; a reply without it gives null, not 0.
         */
        @SerializedName("notification_count")
        private Integer notificationCount;
        /**
         * cardInfoId and cardInfoUpdatetime travel together in both parcel methods, an Integer
         * followed by a String.
         */
        @SerializedName("card_info_id")
        private Integer cardInfoId;
        @SerializedName("card_info_updatetime")
        private String cardInfoUpdatetime;
        /**
         * The business fields share the business_profile_ prefix and sit between the card info and
         * the social links in both parcel sequences.
         */
        @SerializedName("business_profile_business_name")
        private String businessProfileBusinessName;
        @SerializedName("business_profile_type")
        private String businessProfileType;
        @SerializedName("business_profile_logo")
        private String businessProfileLogo;
        /**
         * One String per network, from Instagram to Cash, each under its own user_profile_ key.
         * The whole run is written and read as one block in this declaration order.
         */
        @SerializedName("user_profile_instagram")
        private String userProfileInstagram;
        @SerializedName("user_profile_tiktok")
        private String userProfileTiktok;
        @SerializedName("user_profile_facebook")
        private String userProfileFacebook;
        @SerializedName("user_profile_twitter")
        private String userProfileTwitter;
        @SerializedName("user_profile_youtube")
        private String userProfileYoutube;
        @SerializedName("user_profile_snapchat")
        private String userProfileSnapchat;
        @SerializedName("user_profile_linkedin")
        private String userProfileLinkedin;
        @SerializedName("user_profile_soundcloud")
        private String userProfileSoundcloud;
        @SerializedName("user_profile_web")
        private String userProfileWeb;
        @SerializedName("user_profile_moj")
        private String userProfileMoj;
        @SerializedName("user_profile_skype")
        private String userProfileSkype;
        @SerializedName("user_profile_paypal")
        private String userProfilePaypal;
        @SerializedName("user_profile_crypto")
        private String userProfileCrypto;
        @SerializedName("user_profile_telegram")
        private String userProfileTelegram;
        @SerializedName("user_profile_lbry")
        private String userProfileLbry;
        @SerializedName("user_profile_vimeo")
        private String userProfileVimeo;
        @SerializedName("user_profile_onlyfans")
        private String userProfileOnlyfans;
        @SerializedName("user_profile_patreon")
        private String userProfilePatreon;
        @SerializedName("user_profile_cash")
        private String userProfileCash;
        /**
         * One Integer per setting, each written with writeValue and read back with readValue in
         * this order, right after userProfileCash. A setting missing from the reply stays null
         * rather than 0.
         */
        @SerializedName("user_notification_setting_privacy_email")
        private Integer userNotificationSettingPrivacyEmail;
        @SerializedName("user_notification_setting_mobile")
        private Integer userNotificationSettingMobile;
        @SerializedName("user_notification_setting_instagram")
        private Integer userNotificationSettingInstagram;
        @SerializedName("user_notification_setting_tiktok")
        private Integer userNotificationSettingTiktok;
        @SerializedName("user_notification_setting_facebook")
        private Integer userNotificationSettingFacebook;
        @SerializedName("user_notification_setting_twitter")
        private Integer userNotificationSettingTwitter;
        @SerializedName("user_notification_setting_youtube")
        private Integer userNotificationSettingYoutube;
        @SerializedName("user_notification_setting_snapchat")
        private Integer userNotificationSettingSnapchat;
        @SerializedName("user_notification_setting_linkedin")
        private Integer userNotificationSettingLinkedin;
        @SerializedName("user_notification_setting_soundcloud")
        private Integer userNotificationSettingSoundcloud;
        @SerializedName("user_notification_setting_web")
        private Integer userNotificationSettingWeb;
        @SerializedName("user_notification_setting_moj")
        private Integer userNotificationSettingMoj;
        @SerializedName("user_notification_setting_skype")
        private Integer userNotificationSettingSkype;
        @SerializedName("user_notification_setting_paypal")
        private Integer userNotificationSettingPaypal;
        @SerializedName("user_notification_setting_crypto")
        private Integer userNotificationSettingCrypto;
        @SerializedName("user_notification_setting_telegram")
        private Integer userNotificationSettingTelegram;
        @SerializedName("user_notification_setting_lbry")
        private Integer userNotificationSettingLbry;
        @SerializedName("user_notification_setting_vimeo")
        private Integer userNotificationSettingVimeo;
        @SerializedName("user_notification_setting_onlyfans")
        private Integer userNotificationSettingOnlyfans;
        @SerializedName("user_notification_setting_patreon")
        private Integer userNotificationSettingPatreon;
        @SerializedName("user_notification_setting_cash")
        private Integer userNotificationSettingCash;
        /**
         * The contact, email, all-social-media and contact-seen settings follow the per-network
         * ones in both parcel methods as well.
         */
        @SerializedName("user_notification_setting_contact")
        private Integer userNotificationSettingContact;
        @SerializedName("user_notification_setting_email")
        private Integer userNotificationSettingEmail;
        @SerializedName("user_notification_setting_all_social_media")
        private Integer userNotificationSettingAllSocialMedia;
        @SerializedName("user_notification_setting_contact_seen")
        private Integer userNotificationSettingContactSeen;
        /**
         * First of the three fields with setters: Gson fills it from is_added, and setIsAdded can
         * change it afterwards. Kotlin reads getIsAdded and setIsAdded as the property isAdded.
         */
        @SerializedName("is_added")
        private Integer isAdded;
        /**
         * Boolean under is_check, also settable. Kotlin sees it as the property isCheck, and it
         * stays null until the reply or a setter gives it a value.
         */
        @SerializedName("is_check")
        private Boolean isCheck;
        /**
         * Parcelled last in both directions, right after isCheck.
         */
        @SerializedName("complete")
        private Boolean complete;


        /**
         * Getters return the stored boxed reference. Kotlin sees them as platform types, so
         * reading one into a non-null Int throws NullPointerException when the key was absent.
         */
        public Integer getUserId() {
            return userId;
        }

        public String getUserApi() {
            return userApi;
        }

        public String getUserType() {
            return userType;
        }

        public String getUserLogintype() {
            return userLogintype;
        }

        public String getUserEmail() {
            return userEmail;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public Integer getUserIsVerify() {
            return userIsVerify;
        }

        public String getUserProfileName() {
            return userProfileName;
        }

        public String getUserProfileUsername() {
            return userProfileUsername;
        }

        public String getUserProfileImage() {
            return userProfileImage;
        }

        public String getUserProfileBio() {
            return userProfileBio;
        }

        public String getUserProfileQrCodeImage() {
            return userProfileQrCodeImage;
        }

        /**
         * This getter's name follows the snake_case field, not the camelCase pattern of the
         * others.
         */
        public String getUser_profile_business_name() {
            return user_profile_business_name;
        }

        public String getUser_profile_job_title() {
            return user_profile_job_title;
        }

        public String getUserProfileAddress() {
            return userProfileAddress;
        }

        public String getUserLatitude() {
            return userLatitude;
        }

        public String getUserLongitude() {
            return userLongitude;
        }

        public Integer getUserProfileRefUserId() {
            return userProfileRefUserId;
        }

        public String getUserProfilePin() {
            return userProfilePin;
        }

        public Integer getUserProfilePinOnOff() {
            return userProfilePinOnOff;
        }

        public Integer getUserProfileDataTag() {
            return userProfileDataTag;
        }

        public Integer getUserProfileSocialDataTag() {
            return userProfileSocialDataTag;
        }

        public Integer getNotificationCount() {
            return notificationCount;
        }

        public Integer getCardInfoId() {
            return cardInfoId;
        }

        public String getCardInfoUpdatetime() {
            return cardInfoUpdatetime;
        }

        public String getBusinessProfileBusinessName() {
            return businessProfileBusinessName;
        }

        public String getBusinessProfileType() {
            return businessProfileType;
        }

        public String getBusinessProfileLogo() {
            return businessProfileLogo;
        }

        /**
         * Social getters return null for a network the reply did not include, and otherwise
         * whatever string it sent. No URL or handle format is applied here.
         */
        public String getUserProfileInstagram() {
            return userProfileInstagram;
        }

        public String getUserProfileTiktok() {
            return userProfileTiktok;
        }

        public String getUserProfileFacebook() {
            return userProfileFacebook;
        }

        public String getUserProfileTwitter() {
            return userProfileTwitter;
        }

        public String getUserProfileYoutube() {
            return userProfileYoutube;
        }

        public String getUserProfileSnapchat() {
            return userProfileSnapchat;
        }

        public String getUserProfileLinkedin() {
            return userProfileLinkedin;
        }

        public String getUserProfileSoundcloud() {
            return userProfileSoundcloud;
        }

        public String getUserProfileWeb() {
            return userProfileWeb;
        }

        public String getUserProfileMoj() {
            return userProfileMoj;
        }

        public String getUserProfileSkype() {
            return userProfileSkype;
        }

        public String getUserProfilePaypal() {
            return userProfilePaypal;
        }

        public String getUserProfileCrypto() {
            return userProfileCrypto;
        }

        public String getUserProfileTelegram() {
            return userProfileTelegram;
        }

        public String getUserProfileLbry() {
            return userProfileLbry;
        }

        public String getUserProfileVimeo() {
            return userProfileVimeo;
        }

        public String getUserProfileOnlyfans() {
            return userProfileOnlyfans;
        }

        public String getUserProfilePatreon() {
            return userProfilePatreon;
        }

        public String getUserProfileCash() {
            return userProfileCash;
        }

        /**
         * Notification setting getters return the boxed Integer; null means the reply carried no
         * value for that setting.
         */
        public Integer getUserNotificationSettingPrivacyEmail() {
            return userNotificationSettingPrivacyEmail;
        }

        public Integer getUserNotificationSettingMobile() {
            return userNotificationSettingMobile;
        }

        public Integer getUserNotificationSettingInstagram() {
            return userNotificationSettingInstagram;
        }

        public Integer getUserNotificationSettingTiktok() {
            return userNotificationSettingTiktok;
        }

        public Integer getUserNotificationSettingFacebook() {
            return userNotificationSettingFacebook;
        }

        public Integer getUserNotificationSettingTwitter() {
            return userNotificationSettingTwitter;
        }

        public Integer getUserNotificationSettingYoutube() {
            return userNotificationSettingYoutube;
        }

        public Integer getUserNotificationSettingSnapchat() {
            return userNotificationSettingSnapchat;
        }

        public Integer getUserNotificationSettingLinkedin() {
            return userNotificationSettingLinkedin;
        }

        public Integer getUserNotificationSettingSoundcloud() {
            return userNotificationSettingSoundcloud;
        }

        public Integer getUserNotificationSettingWeb() {
            return userNotificationSettingWeb;
        }

        public Integer getUserNotificationSettingMoj() {
            return userNotificationSettingMoj;
        }

        public Integer getUserNotificationSettingSkype() {
            return userNotificationSettingSkype;
        }

        public Integer getUserNotificationSettingPaypal() {
            return userNotificationSettingPaypal;
        }

        public Integer getUserNotificationSettingCrypto() {
            return userNotificationSettingCrypto;
        }

        public Integer getUserNotificationSettingTelegram() {
            return userNotificationSettingTelegram;
        }

        public Integer getUserNotificationSettingLbry() {
            return userNotificationSettingLbry;
        }

        public Integer getUserNotificationSettingVimeo() {
            return userNotificationSettingVimeo;
        }

        public Integer getUserNotificationSettingOnlyfans() {
            return userNotificationSettingOnlyfans;
        }

        public Integer getUserNotificationSettingPatreon() {
            return userNotificationSettingPatreon;
        }

        public Integer getUserNotificationSettingCash() {
            return userNotificationSettingCash;
        }

        public Integer getUserNotificationSettingContact() {
            return userNotificationSettingContact;
        }

        public Integer getUserNotificationSettingEmail() {
            return userNotificationSettingEmail;
        }

        public Integer getUserNotificationSettingAllSocialMedia() {
            return userNotificationSettingAllSocialMedia;
        }

        public Integer getUserNotificationSettingContactSeen() {
            return userNotificationSettingContactSeen;
        }


        /**
         * Kotlin turns getIsAdded into the property isAdded, not isIsAdded.
         */
        public Integer getIsAdded() {
            return isAdded;
        }

        /**
         * Changes this instance only. A Parcel written before the call keeps the old value, and
         * writeToParcel picks up the new one the next time it runs.
         */
        public void setIsAdded(Integer isAdded) {
            this.isAdded = isAdded;
        }

        public Boolean getIsCheck() {
            return isCheck;
        }

        /**
         * Works like setIsAdded, for isCheck; nothing else in the class reacts to the change.
         */
        public void setIsCheck(Boolean isCheck) {
            this.isCheck = isCheck;
        }

        /**
         * complete is kept on the device only: it marks a profile whose onboarding is finished.
         * Kotlin reaches it as both complete and isComplete.
         */
        public Boolean getComplete() {
            return complete;
        }

        public Boolean isComplete() {
            return complete;
        }

        /**
         * Sets the one field that both getComplete and isComplete return.
         */
        public void setComplete(Boolean complete) {
            this.complete = complete;
        }

        /**
         * Reads one value per write, in writeToParcel's order and with the matching method:
         * readValue where writeValue was used, readString where writeString was. Example: a userId
         * written by writeValue(42) comes back as Integer 42, and a null userApi written by
         * writeString comes back as null.
         */
        protected Result(Parcel in) {
            userId = (Integer) in.readValue(Integer.class.getClassLoader());
            userApi = in.readString();
            userType = in.readString();
            userLogintype = in.readString();
            userEmail = in.readString();
            userMobile = in.readString();
            userIsVerify = (Integer) in.readValue(Integer.class.getClassLoader());
            userProfileName = in.readString();
            userProfileUsername = in.readString();
            userProfileImage = in.readString();
            userProfileBio = in.readString();
            userProfileQrCodeImage = in.readString();
            user_profile_business_name = in.readString();
            user_profile_job_title = in.readString();
            userProfileAddress = in.readString();
            userLatitude = in.readString();
            userLongitude = in.readString();
            // An Integer breaks the run of strings here, so the read switches back to readValue. A
            // readString at this spot would misread the tagged value that writeValue left.
            userProfileRefUserId = (Integer) in.readValue(Integer.class.getClassLoader());
            userProfilePin = in.readString();
            userProfilePinOnOff = (Integer) in.readValue(Integer.class.getClassLoader());
            userProfileDataTag = (Integer) in.readValue(Integer.class.getClassLoader());
            userProfileSocialDataTag = (Integer) in.readValue(Integer.class.getClassLoader());
            notificationCount = (Integer) in.readValue(Integer.class.getClassLoader());
            cardInfoId = (Integer) in.readValue(Integer.class.getClassLoader());
            cardInfoUpdatetime = in.readString();
            businessProfileBusinessName = in.readString();
            businessProfileType = in.readString();
            businessProfileLogo = in.readString();
            // Social links are read as one block of strings, Instagram first and Cash last,
            // exactly as they were written.
            userProfileInstagram = in.readString();
            userProfileTiktok = in.readString();
            userProfileFacebook = in.readString();
            userProfileTwitter = in.readString();
            userProfileYoutube = in.readString();
            userProfileSnapchat = in.readString();
            userProfileLinkedin = in.readString();
            userProfileSoundcloud = in.readString();
            userProfileWeb = in.readString();
            userProfileMoj = in.readString();
            userProfileSkype = in.readString();
            userProfilePaypal = in.readString();
            userProfileCrypto = in.readString();
            userProfileTelegram = in.readString();
            userProfileLbry = in.readString();
            userProfileVimeo = in.readString();
            userProfileOnlyfans = in.readString();
            userProfilePatreon = in.readString();
            userProfileCash = in.readString();
            // The notification settings follow as a block of boxed Integers in declaration order.
            userNotificationSettingPrivacyEmail = (Integer) in.readValue(Integer.class.getClassLoader());
            userNotificationSettingMobile = (Integer) in.readValue(Integer.class.getClassLoader());
            userNotificationSettingInstagram = (Integer) in.readValue(Integer.class.getClassLoader());
            userNotificationSettingTiktok = (Integer) in.readValue(Integer.class.getClassLoader());
            userNotificationSettingFacebook = (Integer) in.readValue(Integer.class.getClassLoader());
            userNotificationSettingTwitter = (Integer) in.readValue(Integer.class.getClassLoader());
            userNotificationSettingYoutube = (Integer) in.readValue(Integer.class.getClassLoader());
            userNotificationSettingSnapchat = (Integer) in.readValue(Integer.class.getClassLoader());
            userNotificationSettingLinkedin = (Integer) in.readValue(Integer.class.getClassLoader());
            userNotificationSettingSoundcloud = (Integer) in.readValue(Integer.class.getClassLoader());
            userNotificationSettingWeb = (Integer) in.readValue(Integer.class.getClassLoader());
            userNotificationSettingMoj = (Integer) in.readValue(Integer.class.getClassLoader());
            userNotificationSettingSkype = (Integer) in.readValue(Integer.class.getClassLoader());
            userNotificationSettingPaypal = (Integer) in.readValue(Integer.class.getClassLoader());
            userNotificationSettingCrypto = (Integer) in.readValue(Integer.class.getClassLoader());
            userNotificationSettingTelegram = (Integer) in.readValue(Integer.class.getClassLoader());
            userNotificationSettingLbry = (Integer) in.readValue(Integer.class.getClassLoader());
            userNotificationSettingVimeo = (Integer) in.readValue(Integer.class.getClassLoader());
            userNotificationSettingOnlyfans = (Integer) in.readValue(Integer.class.getClassLoader());
            userNotificationSettingPatreon = (Integer) in.readValue(Integer.class.getClassLoader());
            userNotificationSettingCash = (Integer) in.readValue(Integer.class.getClassLoader());
            userNotificationSettingContact = (Integer) in.readValue(Integer.class.getClassLoader());
            userNotificationSettingEmail = (Integer) in.readValue(Integer.class.getClassLoader());
            userNotificationSettingAllSocialMedia = (Integer) in.readValue(Integer.class.getClassLoader());
            userNotificationSettingContactSeen = (Integer) in.readValue(Integer.class.getClassLoader());
            // The three settable fields come last. A Result rebuilt here keeps any values that
            // were set on the source before it was written.
            isAdded = (Integer) in.readValue(Integer.class.getClassLoader());
            isCheck = (Boolean) in.readValue(Boolean.class.getClassLoader());
            complete = (Boolean) in.readValue(Boolean.class.getClassLoader());

        }

        /**
         * Fields are written in declaration order; the constructor above reads them in the same
         * order. writeValue records null itself.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(userId);
            dest.writeString(userApi);
            dest.writeString(userType);
            dest.writeString(userLogintype);
            dest.writeString(userEmail);
            dest.writeString(userMobile);
            dest.writeValue(userIsVerify);
            dest.writeString(userProfileName);
            dest.writeString(userProfileUsername);
            dest.writeString(userProfileImage);
            dest.writeString(userProfileBio);
            dest.writeString(userProfileQrCodeImage);
            dest.writeString(user_profile_business_name);
            dest.writeString(user_profile_job_title);
            dest.writeString(userProfileAddress);
            dest.writeString(userLatitude);
            dest.writeString(userLongitude);
            // Integer fields inside the string run use writeValue, which stores a type tag with
            // the value, so the constructor must use readValue at the same position.
            dest.writeValue(userProfileRefUserId);
            dest.writeString(userProfilePin);
            dest.writeValue(userProfilePinOnOff);
            dest.writeValue(userProfileDataTag);
            dest.writeValue(userProfileSocialDataTag);
            dest.writeValue(notificationCount);
            dest.writeValue(cardInfoId);
            dest.writeString(cardInfoUpdatetime);
            dest.writeString(businessProfileBusinessName);
            dest.writeString(businessProfileType);
            dest.writeString(businessProfileLogo);
            // Social links, written as one block of strings in the order the constructor reads
            // them.
            dest.writeString(userProfileInstagram);
            dest.writeString(userProfileTiktok);
            dest.writeString(userProfileFacebook);
            dest.writeString(userProfileTwitter);
            dest.writeString(userProfileYoutube);
            dest.writeString(userProfileSnapchat);
            dest.writeString(userProfileLinkedin);
            dest.writeString(userProfileSoundcloud);
            dest.writeString(userProfileWeb);
            dest.writeString(userProfileMoj);
            dest.writeString(userProfileSkype);
            dest.writeString(userProfilePaypal);
            dest.writeString(userProfileCrypto);
            dest.writeString(userProfileTelegram);
            dest.writeString(userProfileLbry);
            dest.writeString(userProfileVimeo);
            dest.writeString(userProfileOnlyfans);
            dest.writeString(userProfilePatreon);
            dest.writeString(userProfileCash);
            // Notification settings, each written with writeValue so that a null setting survives
            // the parcel.
            dest.writeValue(userNotificationSettingPrivacyEmail);
            dest.writeValue(userNotificationSettingMobile);
            dest.writeValue(userNotificationSettingInstagram);
            dest.writeValue(userNotificationSettingTiktok);
            dest.writeValue(userNotificationSettingFacebook);
            dest.writeValue(userNotificationSettingTwitter);
            dest.writeValue(userNotificationSettingYoutube);
            dest.writeValue(userNotificationSettingSnapchat);
            dest.writeValue(userNotificationSettingLinkedin);
            dest.writeValue(userNotificationSettingSoundcloud);
            dest.writeValue(userNotificationSettingWeb);
            dest.writeValue(userNotificationSettingMoj);
            dest.writeValue(userNotificationSettingSkype);
            dest.writeValue(userNotificationSettingPaypal);
            dest.writeValue(userNotificationSettingCrypto);
            dest.writeValue(userNotificationSettingTelegram);
            dest.writeValue(userNotificationSettingLbry);
            dest.writeValue(userNotificationSettingVimeo);
            dest.writeValue(userNotificationSettingOnlyfans);
            dest.writeValue(userNotificationSettingPatreon);
            dest.writeValue(userNotificationSettingCash);
            dest.writeValue(userNotificationSettingContact);
            dest.writeValue(userNotificationSettingEmail);
            dest.writeValue(userNotificationSettingAllSocialMedia);
            dest.writeValue(userNotificationSettingContactSeen);
            // The settable fields go last, so the parcel carries whatever values the setters last
            // gave them.
            dest.writeValue(isAdded);
            dest.writeValue(isCheck);
            dest.writeValue(complete);
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The list beans read items either through CREATOR or through this static method.
         */
        public static Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        /**
         * Found by name through reflection whenever a Result is read, including the readParcelable
         * call in UserData's Parcel constructor. This creator and the static createFromParcel both
         * end in the same constructor.
         */
        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            // Gives Parcel a typed array of the requested size, all null, for reading Result
            // arrays.
            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * One weekday of a business's opening times.
         */
        public static class Time {
            /**
             * Time declares no constructor and no setters, so Gson fills these private fields
             * through the implicit no-argument constructor. It is not Parcelable, and no Result
             * field holds it.
             */
            @SerializedName("business_timing_day")
            private String businessTimingDay;
            /**
             * Boxed Integer, null when the key is absent; this class does not interpret it.
             */
            @SerializedName("business_timing_status")
            private Integer businessTimingStatus;
            /**
             * A single string for the day's time. It shares the key time with
             * BusinessDetail.Result's list of Time entries but sits one level deeper, so each
             * level maps the key to a different type.
             */
            @SerializedName("time")
            private String time;

            /**
             * Getters only, so a Time keeps the values Gson gave it.
             */
            public String getBusinessTimingDay() {
                return businessTimingDay;
            }

            public Integer getBusinessTimingStatus() {
                return businessTimingStatus;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
