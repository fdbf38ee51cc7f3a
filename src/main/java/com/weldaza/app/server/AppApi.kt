/*
 * Declares the app's server endpoints as a Retrofit service: Retrofit builds an implementation at
 * run time, and each method becomes one HTTP call whose path is relative to the base URL set when
 * that implementation is created. Every call returns an RxJava Single that emits the parsed reply
 * once or signals an error, and nothing is sent until it is subscribed. Form-encoded methods put
 * @Field and @FieldMap values in the request body, @Query values go into the URL, and @Path values
 * fill the braced segments. The list endpoints page with an integer offset passed on each call.
 */
package com.weldaza.app.server

import com.app.locationapp.server.CommonResponse
import com.chappy.restaurants.upload.ImageUploadResponse

import io.reactivex.Single

import java.util.HashMap

import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface AppApi {

    // ===========================================================================
    // ================-------------User Profile Apis-------=====================
    // ===========================================================================
    @FormUrlEncoded
    @POST("register_mobile")
    fun checkMobile(@FieldMap map: HashMap<String, String>): Single<UserData>


    /**
     * Retrofit turns each map entry into one form field and converts the value with toString, so
     * numbers and booleans arrive as text; a null key or value makes Retrofit throw before any
     * request is made.
     */
    @POST("signup")
    @FormUrlEncoded
    fun userSignUp(@FieldMap req: HashMap<String, Any>): Single<UserData>

    @POST("social_register")
    @FormUrlEncoded
    fun userSocialLogin(@FieldMap req: HashMap<String, Any>): Single<UserData>

    /**
     * Carries no parameters or body, so the request holds only what the HTTP client itself adds.
     */
    @GET("logout")
    fun logoutAccount(): Single<UserData>

    /**
     * Here the token travels in the form body, whereas getProfileData puts its token in the URL
     * query string.
     */
    @FormUrlEncoded
    @POST("subscription_check")
    fun checkSubscription(
        @Field("token") token: String
    ): Single<UserData>


    /**
     * A PUT whose form-encoded body is built from the map the same way as the POST forms.
     */
    @FormUrlEncoded
    @PUT("edit_profile")
    fun editProfile(@FieldMap req: HashMap<String, Any>): Single<UserData>

    @GET("get_profile_info")
    fun getProfileData(@Query("token") uToken: String): Single<UserData>

    @FormUrlEncoded
    @POST("profile_add")
    fun addProfile(@FieldMap req: HashMap<String, Any>): Single<UserData>


    /**
     * Posts a single email field and parses the reply as ContactListResponse rather than UserData.
     */
    @FormUrlEncoded
    @POST("contactemail_exists")
    fun getContact(
        @Field("email") email: String
    ): Single<ContactListResponse>

    @FormUrlEncoded
    @POST("add_to_personal_business_list")
    fun addWalletUser(
        @FieldMap req: HashMap<String, Any>
    ): Single<CommonResponse>


    // ===========================================================================
    //====================-------Social and Other Apis---------====================
    // ===========================================================================

    @FormUrlEncoded
    @POST("social_link_add")
    fun addSocialLinks(@FieldMap req: HashMap<String, Any>): Single<UserData>

    @FormUrlEncoded
    @POST("social_link_notification")
    fun addSocialLinksPrivacy(@FieldMap req: HashMap<String, Any>): Single<UserData>

    /**
     * card_swap is reached by three methods that send the same type and code fields; this one
     * parses the reply as UserData, cardSwap parses it as CommonResponse, and cardSwapWithHeader
     * also sets X-Authorization.
     */
    @FormUrlEncoded
    @POST("card_swap")
    fun getInfoFromCode(
        @Field("type") scanType: String,
        @Field("code") code: String
        ): Single<UserData>

    @FormUrlEncoded
    @POST("card_swap")
    fun cardSwap(
        @Field("type") scanType: String,
        @Field("code") code: String
    ): Single<CommonResponse>

    /**
     * This sets X-Authorization for this one request. It carries the value passed as authToken.
     */
    @FormUrlEncoded
    @POST("card_swap")
    fun cardSwapWithHeader(
        @Field("type") scanType: String,
        @Field("code") code: String,
        @Header("X-Authorization") authToken: String
    ): Single<CommonResponse>

    @FormUrlEncoded
    @POST("contact_notification")
    fun changeNotificationsStatus(@FieldMap req: HashMap<String, Any>): Single<UserData>

    /**
     * offset is sent as a query parameter; the same offset paging recurs in the personal,
     * business, group and menu lists.
     */
    @GET("personal_list")
    fun getPersonalList(
        @Query("offset") offset: Int
    ): Single<PersonalDataBean>

    /**
     * The search name goes in the form body while offset goes in the URL query, so one request
     * carries both.
     */
    @FormUrlEncoded
    @POST("search_personal_list")
    fun searchPersonalData(
        @Field("name") name: String,
        @Query("offset") offset: Int
    ): Single<PersonalDataBean>

    @GET("business_personal_list")
    fun getBusinessList(
        @Query("offset") offset: Int
    ): Single<BusinessDataBean>

    @FormUrlEncoded
    @POST("search_business_personal_list")
    fun searchBusinessData(
        @Field("name") name: String,
        @Query("offset") offset: Int
    ): Single<BusinessDataBean>

    @GET("group")
    fun getGroupList(): Single<GroupsBean>

    /**
     * The search text is sent as the query parameter search_group, the same name as the endpoint
     * path.
     */
    @GET("search_group")
    fun searchGroupData(
        @Query("search_group") name: String
    ): Single<GroupsBean>

    /**
     * dataId is converted to text and substituted into the data_id segment, e.g. dataId 7 and
     * offset 20 request group_personal_list/7?offset=20.
     */
    @GET("group_personal_list/{data_id}")
    fun getGroupPersonalList(
        @Path("data_id") dataId: Int,
        @Query("offset") offset: Int
    ): Single<PersonalDataBean>

    /**
     * Like getGroupPersonalList, the reply is parsed as PersonalDataBean.
     */
    @GET("group_business_personal_list/{data_id}")
    fun getGroupBusinessList(
        @Path("data_id") dataId: Int,
        @Query("offset") offset: Int
    ): Single<PersonalDataBean>

    @GET("notification_list")
    fun getNotifications(): Single<NotificationsBean>

    @GET("notification_clear")
    fun clearNotifications(): Single<CommonResponse>

    @FormUrlEncoded
    @POST("group_delete")
    fun deleteJoinUser(@FieldMap req: HashMap<String, Any>): Single<CommonResponse>

    @GET("completed_seminar")
    fun getCompletedSeminarList(): Single<SeminarBean>

    @GET("upcoming_seminar")
    fun getUpcomingSeminarList(): Single<SeminarBean>

    @GET("my_join_seminar_list")
    fun getJoinSeminarList(): Single<SeminarBean>

    /**
     * Sends the shortlink as a form field and parses the reply into GetUserNameBean.
     */
    @POST("get_profile_info_using_shortlink")
    @FormUrlEncoded
    fun getUserName(@Field("shortlink") shortLink: String): Single<GetUserNameBean>

    @FormUrlEncoded
    @POST("meeting_shortlink_update")
    fun updateMeetingShortUrl(@FieldMap req: HashMap<String, Any>): Single<CommonResponse>

    @GET("host_meeting")
    fun getMeetings(): Single<MeetingBean>

    /**
     * The joining_meeting path is used twice: this GET lists meetings, while joinMeeting posts a
     * form to the same path.
     */
    @GET("joining_meeting")
    fun getJoinMeetingList(): Single<MeetingBean>

    @FormUrlEncoded
    @POST("createmeeting_hosting")
    fun createMeeting(@FieldMap req: HashMap<String, Any>): Single<MeetingBean>

    @FormUrlEncoded
    @POST("add_seminar")
    fun createSeminar(@FieldMap req: HashMap<String, Any>): Single<SeminarBean>

    @POST("upload")
    @Multipart
    fun uploadImage(@Part image: MultipartBody.Part): Single<ImageUploadResponse>

    /**
     * Same multipart shape as uploadImage but sent to fileupload; both parse into
     * ImageUploadResponse.
     */
    @POST("fileupload")
    @Multipart
    fun fileUpload(@Part image: MultipartBody.Part): Single<ImageUploadResponse>

    // ===========================================================================
    // ========================-------Create Group-------=========================
    // ===========================================================================


    @FormUrlEncoded
    @POST("manual_group_join")
    fun addUsers(@FieldMap req: HashMap<String,Any>): Single<CommonResponse>


    @FormUrlEncoded
    @POST("manual_group_create")
    fun createGroup(@FieldMap req: HashMap<String,Any>): Single<CommonResponse>


    /**
     * dataId fills the path segment and type is appended as a query parameter.
     */
    @GET("join_meeting_user_data/{data_id}")
    fun getJoinedUsers(@Path("data_id") dataId: Int,  @Query("type") type: String ): Single<JoinedUsersDataBean>


    /**
     * client_secret is also called by stripeClientSecretApi, which sends only an amount field
     * instead of a map.
     */
    @POST("client_secret")
    @FormUrlEncoded
    fun getClientSecret(@FieldMap req: HashMap<String,Any>): Single<ClientSecretBean>


    /**
     * Both join calls parse their replies as GroupsBean.
     */
    @FormUrlEncoded
    @POST("seminar_join")
    fun joinSeminar(@FieldMap req: HashMap<String,Any>): Single<GroupsBean>

    @FormUrlEncoded
    @POST("joining_meeting")
    fun joinMeeting(@FieldMap req: HashMap<String,Any>): Single<GroupsBean>

    @POST("client_secret")
    @FormUrlEncoded
    fun  stripeClientSecretApi(@Field("amount") subscriptionAmount: String): Single<ClientSecretBean>

    @FormUrlEncoded
    @POST("user_subscription")
    fun payPremium(
        @Field("token") token: String
    ): Single<UserData>

    @FormUrlEncoded
    @POST("set_pin")
    fun addLockPin(@FieldMap req: HashMap<String,Any>): Single<UserData>

    @FormUrlEncoded
    @POST("user_deactivate_delete")
    fun accountActivateDeactivateStatus( @FieldMap req: HashMap<String,Any>): Single<UserData>


    /**
     * A GET that fills card_info_id from cardId, e.g. cardId 12 requests delete_card/12.
     */
    @GET("delete_card/{card_info_id}")
    fun deleteData(@Path("card_info_id") cardId: Int): Single<CommonResponse>

    // ===========================================================================
    // =========================-------Get Menu Data-------========================
    // ===========================================================================

    @GET("view_menu/{user_id}")
    fun getMenuList(@Path("user_id") userId: Int,@Query("offset") offset: Int): Single<MainMenuBean>

    /**
     * Each view_ list call puts the user id in the path and the offset in the query, e.g. userId 5
     * and offset 10 request view_sport/5?offset=10.
     */
    @GET("view_sport/{user_id}")
    fun getSportsList(@Path("user_id") userId: Int,@Query("offset") offset: Int): Single<SportsBean>

    @GET("view_product/{user_id}")
    fun getProductList(@Path("user_id") userId: Int,@Query("offset") offset: Int): Single<ProductsBean>

    @GET("view_service/{user_id}")
    fun getServiceList(@Path("user_id") userId: Int,@Query("offset") offset: Int): Single<ServicesBean>

    /**
     * Retrofit matches parameters by annotation, not position, so the map fills the body and
     * menuId fills the menu_id segment whatever their order.
     */
    @FormUrlEncoded
    @PUT("edit_menu/{menu_id}")
    fun editMenu(@FieldMap req: HashMap<String, Any>,  @Path("menu_id") menuId: Int): Single<CommonResponse>

    @FormUrlEncoded
    @POST("delete_menu")
    fun deleteMenu(@FieldMap req: HashMap<String,Any>): Single<CommonResponse>

    @FormUrlEncoded
    @POST("add_menu")
    fun createMenu(@FieldMap req: HashMap<String,Any>): Single<CommonResponse>

    /**
     * categoryId fills the category_id path segment.
     */
    @FormUrlEncoded
    @PUT("edit_category/{category_id}")
    fun editMenuTitle(@FieldMap req: HashMap<String, Any>, @Path("category_id") categoryId: Int): Single<CommonResponse>

    /**
     * Parses into MainMenuBean, the same type that getMenuList returns.
     */
    @GET("view_category")
    fun getMenuTitleList(): Single<MainMenuBean>

    @GET("get_business_profile/{user_id}")
    fun getBusinessDetail(@Path("user_id") userId: Int): Single<BusinessDetail>

    @POST("add_category")
    @FormUrlEncoded
    fun createMenuTitle(@FieldMap req: HashMap<String,Any>):  Single<CommonResponse>

    /**
     * timezone is sent as a query parameter here but as a form field in getCalendarHistoryList.
     */
    @GET("date_list")
    fun getCalendarDateList(@Query("timezone") timeZone: String):  Single<CalendarDateList>

    @FormUrlEncoded
    @POST("date_wise_search")
    fun getCalendarHistoryList(@Field("date") date: String, @Field("timezone") timeZone: String):  Single<CalendarDataBean>

    /**
     * A form POST whose reply is read only as CommonResponse.
     */
    @FormUrlEncoded
    @POST("manually_completed_seminar")
    fun endSeminar(@FieldMap req: HashMap<String,Any>): Single<CommonResponse>
}
