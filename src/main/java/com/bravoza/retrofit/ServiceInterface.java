/*
 * Declares each server call as a Retrofit method; RestClient.getApiService returns the generated
 * implementation, and the caller enqueues or executes each returned Call. Paths come from
 * RestClient constants, so changing a constant there changes every method that uses it. Most calls
 * are form-encoded POSTs whose @Field values form the body, the uploads are multipart, and
 * getAddress is a GET to a caller-supplied URL. The user id, session id and fixed app parameters
 * are not declared here because LoggingInterceptor adds them to every request, and Gson maps each
 * JSON reply to the declared model.
 */
package com.bravoza.retrofit;

import com.bravoza.models.BlogModel;
import com.bravoza.models.BusinessSearchResponse;
import com.bravoza.models.ChangeLocationModel;
import com.bravoza.models.ChatResponse;
import com.bravoza.models.CmsModel;
import com.bravoza.models.HeaderResponse;
import com.bravoza.models.NotificationModel;
import com.bravoza.models.RoomModel;
import com.bravoza.models.SearchAddressBean;
import com.bravoza.models.SendMessageModel;
import com.bravoza.models.SignInResponse;
import com.bravoza.models.StatusResponse;
import com.bravoza.models.SyncConversionModel;
import com.bravoza.models.SyncUserModel;
import com.bravoza.models.SyncUserResponse;
import com.bravoza.models.TaxIDResponse;
import com.bravoza.models.TripCreateResponse;
import com.bravoza.models.TripDetailsResponse;
import com.bravoza.models.TripHistoryResponse;
import com.bravoza.models.TruckerSearchResponse;
import com.bravoza.models.UpdateProfileResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ServiceInterface {

    @GET
    Call<SearchAddressBean> getAddress(@Url String url);
    /*Init*/
    @POST(RestClient.API_SYNC_MASTER)
    Call<SyncUserModel> syncMaster();

    @POST(RestClient.API_SYNC_USER)
    Call<SyncUserResponse> syncUser();

    @FormUrlEncoded
    @POST(RestClient.API_SEARCH_BUSINESS)
    Call<BusinessSearchResponse> searchBusiness(
            @Field("text") String searchText
    );

    /**
     * Int fields are sent as decimal text; for example, id 3 becomes cms_id=3 in the body.
     */
    @FormUrlEncoded
    @POST(RestClient.API_CMS)
    Call<CmsModel> cms(
            @Field("cms_id") int id
    );

    /*User*/
    @POST(RestClient.API_DELETE)
    Call<HeaderResponse> delete();

    /**
     * sys_time is a caller-formatted string, and the same field goes with most trip and tracking
     * calls below.
     */
    @FormUrlEncoded
    @POST(RestClient.API_CONTACT_US)
    Call<HeaderResponse> contactUs(
            @Field("email") String email,
            @Field("title") String subject,
            @Field("message") String message,
            @Field("sys_time") String sys_time
    );

    /**
     * The named part takes a RequestBody; the unnamed part must be a MultipartBody.Part, which
     * brings its own name and file name.
     */
    @Multipart
    @POST(RestClient.API_UPDATE_AVATAR)
    Call<TaxIDResponse> changeAvatar(
            @Part("avatar") RequestBody avatar,
            @Part MultipartBody.Part file
    );

    /**
     * Like the other parameterless POSTs, it identifies the user only through the interceptor's
     * headers.
     */
    @POST(RestClient.API_LOGOUT)
    Call<HeaderResponse> logout();

    /**
     * user_id goes as a form field here, in addition to the user-id header the interceptor adds.
     */
    @FormUrlEncoded
    @POST(RestClient.API_CHANGE_PASSWORD)
    Call<HeaderResponse> changePassword(
            @Field("user_id") int userId,
            @Field("old_password") String oldPassword,
            @Field("new_password") String newPassword);

    @FormUrlEncoded
    @POST(RestClient.API_FORGOT_PASSWORD)
    Call<HeaderResponse> ForgotPassword(
            @Field("email") String email
    );

    @FormUrlEncoded
    @POST(RestClient.API_RESET_PASSWORD)
    Call<HeaderResponse> ResetPassword(
            @Field("otp") String otp,
            @Field("email") String email,
            @Field("password") String password
    );

    /**
     * page_no picks the page; tripHistory, getConversion and blogList take the same paging field.
     */
    @FormUrlEncoded
    @POST(RestClient.API_NOTIFICATION_LIST)
    Call<NotificationModel> notificationList(
            @Field("page_no") int page_no
    );

    /**
     * notification_id is sent as text, and this path has no trailing slash.
     */
    @FormUrlEncoded
    @POST(RestClient.API_DELETE_SINGLE_NOTIFICATION)
    Call<HeaderResponse> deleteSingleNotifications(
            @Field("notification_id") String notificationId
    );

    @POST(RestClient.API_DELETE_ALL_NOTIFICATION)
    Call<HeaderResponse> deleteAllNotifications();


    /*Trucker*/
    @FormUrlEncoded
    @POST(RestClient.API_SIGNIN)
    Call<SignInResponse> truckerSignIn(
            @Field("email") String email,
            @Field("password") String password,
            @Field("push_id") String push_id,
            @Field("do_logout") int do_logout
    );

    /**
     * Same signin path and the same four fields as truckerSignIn, with do_logout as an int; the
     * interceptor's role=TRUCKER parameter goes with both.
     */
    @FormUrlEncoded
    @POST(RestClient.API_SIGNIN)
    Call<SignInResponse> BusinessSignIn(
            @Field("email") String email,
            @Field("password") String password,
            @Field("push_id") String push_id,
            @Field("do_logout") int do_logout
    );


    /**
     * driver_type is a String here but an int in EditProfile.
     */
    @FormUrlEncoded
    @POST(RestClient.API_SIGNUP)
    Call<HeaderResponse> truckerSignUp(
            @Field("first_name") String first_name,
            @Field("last_name") String last_name,
            @Field("nickname") String nickname,
            @Field("phone") String phone,
            @Field("email") String email,
            @Field("password") String password,
            @Field("driver_type") String driver_type
    );

    /**
     * Shares the signup path with truckerSignUp but sends business fields instead of the trucker
     * ones.
     */
    @FormUrlEncoded
    @POST(RestClient.API_SIGNUP)
    Call<HeaderResponse> BusinessSignUp(
            @Field("business_name") String business_name,
            @Field("contact_name") String contact_name,
            @Field("phone") String phone,
            @Field("email") String email,
            @Field("password") String password,
            @Field("phone_ext") String phone_ext
    );

    /**
     * truckerLicenseUpdate and BusinessTaxIDUpdate post to the same path and differ only in the
     * name of the text part, license_number or tax_id.
     */
    @Multipart
    @POST(RestClient.API_TAX_UPDATE)
    Call<TaxIDResponse> truckerLicenseUpdate(
            @Part("license_number") RequestBody license_number,
            @Part MultipartBody.Part file
    );

    @Multipart
    @POST(RestClient.API_TAX_UPDATE)
    Call<TaxIDResponse> BusinessTaxIDUpdate(
            @Part("tax_id") RequestBody tax_id,
            @Part MultipartBody.Part file
    );

    /**
     * EditProfile and EditProfileBusiness share a path but send different fields and expect
     * different reply models, UpdateProfileResponse and SignInResponse.
     */
    @FormUrlEncoded
    @POST(RestClient.API_EDIT_PROFILE)
    Call<UpdateProfileResponse> EditProfile(
            @Field("email") String email,
            @Field("first_name") String first_name,
            @Field("last_name") String last_name,
            @Field("nickname") String nickname,
            @Field("phone") String phone,
            @Field("license_number") String license_number,
            @Field("business_id") String business_id,
            @Field("driver_type") int driver_type
    );

    @FormUrlEncoded
    @POST(RestClient.API_EDIT_PROFILE)
    Call<SignInResponse> EditProfileBusiness(
            @Field("business_name") String business_name,
            @Field("contact_name") String contact_name,
            @Field("phone") String phone,
            @Field("phone_ext") String phone_ext,
            @Field("email") String email,
            @Field("tax_id") String tax_id
    );

    /**
     * status is an int, and this path has no trailing slash.
     */
    @FormUrlEncoded
    @POST(RestClient.API_ONLINE_STATUS)
    Call<StatusResponse> onlineStatus(
            @Field("status") int status,
            @Field("sys_time") String sys_time
    );

    @FormUrlEncoded
    @POST(RestClient.API_UPDATE_SETTINGS)
    Call<HeaderResponse> updateSettings(
            @Field("chat_notification") int chat_notification,
            @Field("broadcast_notification") int broadcast_notification
    );

    /**
     * Mixes body and URL. Latitude, longitude, trip_id and suggestion go in the form body, while
     * the two distances go into the query string ahead of the interceptor's parameters. For
     * example, 1.5 and 0.0 give
     * ?distanceFromDropOff=1.5&distanceFromSuggestion=0.0&user_lang=en&role=TRUCKER&platform=ANDROID.
     */
    @FormUrlEncoded
    @POST(RestClient.API_UPDATE_TRACKING)
    Call<ChangeLocationModel> updateLocation(
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("trip_id") String trip_id,
            @Field("suggestion") int suggestion,
            @Query("distanceFromDropOff") double distanceFromDropOff,
            @Query("distanceFromSuggestion") double distanceFromSuggestion
    );

    /**
     * The parameter named data is sent under the field name expire_date; only the annotation's
     * name reaches the server.
     */
    @FormUrlEncoded
    @POST(RestClient.API_IN_APP_PURCHASE)
    Call<HeaderResponse> inApp(
            @Field("token") String token,
            @Field("expire_date") String data
    );

    @FormUrlEncoded
    @POST(RestClient.API_ADVERTISING)
    Call<HeaderResponse> advertising(
            @Field("name") String name,
            @Field("company_name") String company_name,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("sys_time") String sys_time
    );

    /*Business*/
    @FormUrlEncoded
    @POST(RestClient.API_SUBSCRIPTION_CREATE)
    Call<HeaderResponse> getCreateSubscription(
            @Field("stripe_token") String stripe_token,
            @Field("email") String email
    );

    @FormUrlEncoded
    @POST(RestClient.API_SUBSCRIPTION_CANCEL)
    Call<HeaderResponse> cancelSubscription(
            @Field("subscription_id") String subscription_id
    );

    @FormUrlEncoded
    @POST(RestClient.API_SEARCH_TRUCKER)
    Call<TruckerSearchResponse> searchTrucker(
            @Field("text") String searchText
    );

    /**
     * Sends the user_id int next to license_number and sys_time.
     */
    @FormUrlEncoded
    @POST(RestClient.API_REQUEST_TRACKING)
    Call<HeaderResponse> requestTrackerTracking(
            @Field("license_number") String license_number,
            @Field("user_id") int user_id,
            @Field("sys_time") String sys_time
    );


    /*Trip*/
    @FormUrlEncoded
    @POST(RestClient.API_TRIP_HISTORY)
    Call<TripHistoryResponse> tripHistory(
            @Field("page_no") int page_no,
            @Field("from_date") String from_date,
            @Field("to_date") String to_date,
            @Field("status") String status
    );

    /**
     * The date range and status are caller-formatted strings, and any passed as null are dropped
     * from the body.
     */
    @FormUrlEncoded
    @POST(RestClient.API_TRIP_HISTORY_DETAILS)
    Call<TripDetailsResponse> tripHistoryDetails(
            @Field("trip_id") String trip_id
    );

    /**
     * Coordinates travel as strings, so their precision is whatever text the caller builds;
     * business_id is an int.
     */
    @FormUrlEncoded
    @POST(RestClient.API_CREATE_TRIP)
    Call<TripCreateResponse> createTrip(
            @Field("business_id") int business_id,
            @Field("sys_time") String sys_time,
            @Field("pickup_address") String pickup_address,
            @Field("pickup_latitude") String pickup_latitude,
            @Field("pickup_longitude") String pickup_longitude,
            @Field("dropoff_address") String dropoff_address,
            @Field("dropoff_latitude") String dropoff_latitude,
            @Field("dropoff_longitude") String dropoff_longitude
    );

    @FormUrlEncoded
    @POST(RestClient.API_SELECT_PARKING)
    Call<HeaderResponse> selectParking(
            @Field("trip_id") String trip_id,
            @Field("parking_id") String parking_id,
            @Field("sys_time") String sys_time
    );

    @FormUrlEncoded
    @POST(RestClient.API_CANCEL_TRIP)
    Call<HeaderResponse> cancelTrip(
            @Field("trip_id") String trip_id,
            @Field("sys_time") String sys_time
    );

    /**
     * acceptTracking and deniedTracking send the same trip_id, business_id and sys_time and differ
     * only in path.
     */
    @FormUrlEncoded
    @POST(RestClient.API_ACCEPT_TRACKING)
    Call<HeaderResponse> acceptTracking(
            @Field("trip_id") String trip_id,
            @Field("business_id") String business_id,
            @Field("sys_time") String sys_time
    );

    @FormUrlEncoded
    @POST(RestClient.API_DENIED_TRACKING)
    Call<HeaderResponse> deniedTracking(
            @Field("trip_id") String trip_id,
            @Field("business_id") String business_id,
            @Field("sys_time") String sys_time
    );

    /**
     * stopTracking and cancelRequest send the same two fields to different paths.
     */
    @FormUrlEncoded
    @POST(RestClient.API_STOP_TRACKING)
    Call<HeaderResponse> stopTracking(
            @Field("trip_id") String trip_id,
            @Field("sys_time") String sys_time
    );

    @FormUrlEncoded
    @POST(RestClient.API_CANCEL_REQUEST)
    Call<HeaderResponse> cancelRequest(
            @Field("trip_id") String trip_id,
            @Field("sys_time") String sys_time
    );

    /**
     * pickup and dropOff send identical fields, trip_id, position and sys_time, to different
     * paths.
     */
    @FormUrlEncoded
    @POST(RestClient.API_PICKUP)
    Call<HeaderResponse> pickup(
            @Field("trip_id") String trip_id,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("sys_time") String sys_time
    );

    @FormUrlEncoded
    @POST(RestClient.API_DROPOFF)
    Call<HeaderResponse> dropOff(
            @Field("trip_id") String trip_id,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("sys_time") String sys_time

    );

    /**
     * arrivedPickup and arrivedDropOff add feedback_id and a text address to the pickup fields.
     */
    @FormUrlEncoded
    @POST(RestClient.API_ARRIVED_PICKUP)
    Call<HeaderResponse> arrivedPickup(
            @Field("trip_id") String trip_id,
            @Field("feedback_id") String feedback_id,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("address") String address,
            @Field("sys_time") String sys_time
    );

    @FormUrlEncoded
    @POST(RestClient.API_ARRIVED_DROPOFF)
    Call<HeaderResponse> arrivedDropOff(
            @Field("trip_id") String trip_id,
            @Field("feedback_id") String feedback_id,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("address") String address,
            @Field("sys_time") String sys_time

    );

    /*Chat*/
    @FormUrlEncoded
    @POST(RestClient.API_CONVERSATION)
    Call<ChatResponse> getConversion(
            @Field("page_no") int page_no,
            @Field("room_id") int room_id,
            @Field("user_id2") int user_id2
    );


    /**
     * Both room_id and last_message_id are sent as ints.
     */
    @FormUrlEncoded
    @POST(RestClient.API_SYNC_CONVERSATION)
    Call<SyncConversionModel> syncConversion(
            @Field("room_id") int room_id,
            @Field("last_message_id") int last_message_id
    );

    /**
     * Parameterless like syncUser; the reply is parsed as a RoomModel.
     */
    @POST(RestClient.API_ROOMS_LIST)
    Call<RoomModel> roomList();

    /**
     * room_id is an int here but a String in deleteRoom.
     */
    @FormUrlEncoded
    @POST(RestClient.API_DELETE_MESSAGE)
    Call<HeaderResponse> deleteMessage(
            @Field("room_id") int room_id,
            @Field("conversation_id") String conversation_id
    );

    @FormUrlEncoded
    @POST(RestClient.API_DELETE_RROM)
    Call<HeaderResponse> deleteRoom(
            @Field("room_id") String room_id
    );

    @POST(RestClient.API_SEND_MESSAGE)
    @Multipart
    Call<SendMessageModel> sendMessage(
            @Part("room_id") RequestBody room_id,
            @Part("type") RequestBody type,
            @Part("message") RequestBody message,
            @Part("image") RequestBody image,
            @Part MultipartBody.Part file,
            @Part("latitude") RequestBody latitude,
            @Part("longitude") RequestBody longitude,
            @Part("sys_time") RequestBody sys_time
    );

    /*Blog*/
    @FormUrlEncoded
    @POST(RestClient.API_BLOG_LIST)
    Call<BlogModel> blogList(
            @Field("page_no") int page_no,
            @Field("year") String year,
            @Field("text") String text
    );

}
