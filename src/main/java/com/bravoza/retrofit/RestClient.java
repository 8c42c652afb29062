/*
 * Holds the server's endpoint paths and builds the Retrofit client that callers reach through
 * getApiService. Each path is a relative string; for example, VERSION_API + TRUCKER + "signin/"
 * gives "v4/trucker/signin/", which Retrofit resolves against the base URL chosen in the
 * constructor. Every request passes through LoggingInterceptor, which adds app-wide query
 * parameters and the stored user and session headers, logs the exchange, and inspects the reply.
 * HTTP error codes and reply code 1002 open ErrorActivity. The body is read there and rebuilt so
 * the Gson converter still receives it.
 */
package com.bravoza.retrofit;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bravoza.utils.Pref;
import com.bravoza.utils.UtilClass;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {

    public static final String SERVER_URL = "https://freight-app.example/wp-json/";
    public static final String API_SEARCH_ADDRESS = "https://maps.googleapis.com/maps/api/place/autocomplete/json?input=AHMEDABAD_&language=en&key=";
    /**
     * The prefix that google() rewrites and that the interceptor uses to leave Places requests
     * without the app parameters.
     */
    public static final String GOOGLE_URL = "https://maps.googleapis.com/";

    /** The system properties server.url and google.url point the app at another server. */
    public static String google(String url) {
        // String.replace swaps every occurrence of the prefix; with google.url unset the prefix is
        // replaced by itself and the URL comes back unchanged.
        return url.replace(GOOGLE_URL, System.getProperty("google.url", GOOGLE_URL));
    }

    public static final String VERSION_API = "v4/";
    public static final String INIT = "init/";
    public static final String TRUCKER = "trucker/";
    public static final String USER = "users/";
    public static final String BUSINESS = "business/";
    public static final String TRIP = "trip/";
    public static final String CHAT = "chat/";
    public static final String BLOG = "blogs/";

    /**
     * Resolves to "v4/init/", the same prefix the Init paths below build inline.
     */
    public static final String INIT_API = VERSION_API + INIT;


    /*Init*/
    public static final String API_SYNC_MASTER = VERSION_API + INIT + "sync_master/";
    public static final String API_CMS = VERSION_API + INIT + "cms/";
    public static final String API_SYNC_USER = VERSION_API + INIT + "sync_user/";
    public static final String API_SEARCH_BUSINESS = VERSION_API + INIT + "search_business/";

    /*User*/
    public static final String API_DELETE = VERSION_API + USER + "delete/";
    public static final String API_UPDATE_AVATAR = VERSION_API + USER + "change_avatar/";
    public static final String API_LOGOUT = VERSION_API + USER + "logout/";
    public static final String API_CONTACT_US = VERSION_API + USER + "contact_us/";
    public static final String API_CHANGE_PASSWORD = VERSION_API + USER + "change_password/";
    public static final String API_FORGOT_PASSWORD = VERSION_API + USER + "forgot_password/";
    public static final String API_RESET_PASSWORD = VERSION_API + USER + "reset_password/";
    public static final String API_NOTIFICATION_LIST = VERSION_API + USER + "notifications/";
    public static final String API_DELETE_SINGLE_NOTIFICATION = VERSION_API + USER + "delete_notification";
    public static final String API_DELETE_ALL_NOTIFICATION = VERSION_API + USER + "delete_all_notifications";

    /*Trucker*/
    public static final String API_SIGNIN = VERSION_API + TRUCKER + "signin/";
    public static final String API_SIGNUP = VERSION_API + TRUCKER + "signup/";
    public static final String API_TAX_UPDATE = VERSION_API + TRUCKER + "set_identity/";
    public static final String API_EDIT_PROFILE = VERSION_API + TRUCKER + "edit_profile/";
    /**
     * Unlike most paths this one has no trailing slash, as is also true of
     * API_DELETE_SINGLE_NOTIFICATION and API_DELETE_ALL_NOTIFICATION; each is sent exactly as
     * concatenated.
     */
    public static final String API_ONLINE_STATUS = VERSION_API + TRUCKER + "online_status";
    public static final String API_UPDATE_SETTINGS = VERSION_API + TRUCKER + "update_settings/";
    public static final String API_UPDATE_TRACKING = VERSION_API + TRUCKER + "change_location/";
    public static final String API_IN_APP_PURCHASE = VERSION_API + TRUCKER + "in_app_purchase/";
    public static final String API_ADVERTISING = VERSION_API + TRUCKER + "advertising/";

    /*Business*/
    public static final String API_SUBSCRIPTION_CREATE = VERSION_API + BUSINESS + "billing/";
    public static final String API_SUBSCRIPTION_CANCEL = VERSION_API + BUSINESS + "cancel_subscription/";
    public static final String API_SEARCH_TRUCKER = VERSION_API + BUSINESS + "search_trucker/";
    /**
     * Built on TRIP, so it resolves to "v4/trip/tracking_request/".
     */
    public static final String API_REQUEST_TRACKING = VERSION_API + TRIP + "tracking_request/";

    /*Trip*/
    public static final String API_TRIP_HISTORY = VERSION_API + TRIP + "history/";
    public static final String API_TRIP_HISTORY_DETAILS = VERSION_API + TRIP + "detail/";
    public static final String API_CREATE_TRIP = VERSION_API + TRIP + "create/";
    public static final String API_SELECT_PARKING = VERSION_API + TRIP + "select_parking/";
    public static final String API_CANCEL_TRIP = VERSION_API + TRIP + "cancel/";
    public static final String API_ACCEPT_TRACKING = VERSION_API + TRIP + "accept_tracking/";
    public static final String API_DENIED_TRACKING = VERSION_API + TRIP + "denied_tracking/";
    public static final String API_STOP_TRACKING = VERSION_API + TRIP + "stop_tracking/";
    public static final String API_CANCEL_REQUEST = VERSION_API + TRIP + "cancel_request/";
    public static final String API_PICKUP = VERSION_API + TRIP + "pickup/";
    public static final String API_DROPOFF = VERSION_API + TRIP + "dropoff/";

    public static final String API_ARRIVED_PICKUP = VERSION_API + TRIP + "arrived_at_pickup/";
    public static final String API_ARRIVED_DROPOFF = VERSION_API + TRIP + "arrived_at_dropoff/";

    /*Chat*/
    public static final String API_CONVERSATION = VERSION_API + CHAT + "conversation/";
    public static final String API_SYNC_CONVERSATION = VERSION_API + CHAT + "sync_conversation/";
    public static final String API_ROOMS_LIST = VERSION_API + CHAT + "rooms/";
    public static final String API_DELETE_MESSAGE = VERSION_API + CHAT + "delete_conversation/";
    public static final String API_DELETE_RROM = VERSION_API + CHAT + "delete_room/";
    public static final String API_SEND_MESSAGE = VERSION_API + CHAT + "send/";

    /*Blog*/
    public static final String API_BLOG_LIST = VERSION_API + BLOG + "list/";


    /**
     * Created once in the constructor; each RestClient owns its own OkHttp client and Retrofit
     * instance.
     */
    private ServiceInterface apiService;

    /**
     * Read by the interceptor for Pref lookups and for starting ErrorActivity; those launches
     * carry FLAG_ACTIVITY_NEW_TASK, which Android needs when the context is not an Activity.
     */
    public Context context;

    public RestClient(Context context) {
        this.context = context;

        // Sixty-second limits apply separately to connecting, writing and reading.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new LoggingInterceptor())
                .build();

        // The server.url property, when set, replaces the default base URL; Retrofit rejects a
        // base URL that does not end in a slash. Gson converts each JSON reply into the model type
        // that ServiceInterface declares.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("server.url", SERVER_URL))
                .client(okClient)
                // Answers on the main thread, as Retrofit does by default on a device.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(ServiceInterface.class);
    }

    public ServiceInterface getApiService() {
        return apiService;
    }

    /**
     * An inner class, so it uses the enclosing RestClient's context.
     */
    class LoggingInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {

            Request request = chain.request();
            Log.e("request", request.toString());
            HttpUrl originalHttpUrl = request.url();


            HttpUrl url;
            // Requests to the Places URL are rebuilt unchanged. Every other request gets
            // user_lang=en, role=TRUCKER and platform=ANDROID appended after any query parameters
            // Retrofit already set.
            if (originalHttpUrl.toString().contains(GOOGLE_URL)) {
                url = originalHttpUrl.newBuilder().build();
            } else {
                url = originalHttpUrl.newBuilder().addQueryParameter("user_lang", "en").addQueryParameter("role", "TRUCKER").addQueryParameter("platform", "ANDROID").build();
            }
            // Both headers go on every request, Places ones included, with values read through
            // Pref.getValue at request time, so a new login takes effect without rebuilding the
            // client.
            Request.Builder requestBuilder = request.newBuilder().url(url).addHeader("user-id", String.valueOf(Pref.getValue(context, "PREF_USER_ID", 0))).addHeader("session-id", Pref.getValue(context, "PREF_SESSION", "DEFAULT_SESSION_PLACEHOLDER"));
            Request requestNew = requestBuilder.build();


            // The timing brackets only chain.proceed; for example, t2 - t1 = 250,000,000 ns is
            // logged as 250.0ms.
            long t1 = System.nanoTime();
            // the session id is left out of the log
            UtilClass.logPrint(String.format("Sending request %s on %s%n%s",
                    requestNew.url(), chain.connection(), requestNew.headers().newBuilder().removeAll("session-id").build()));

            Response response = chain.proceed(requestNew);

            long t2 = System.nanoTime();
            UtilClass.logPrint(String.format("Received response for %s in %.1fms%n%s",
                    response.request().url(), (t2 - t1) / 1e6d, response.headers()));

            // bytes() reads and closes the whole body, so the reply is kept in memory here and
            // each return builds a fresh body with the same content type. Returning the original
            // response would hand Retrofit an already consumed body.
            String responseString = new String(response.body().bytes());
            UtilClass.logPrint("Response: " + responseString);


            // A non-empty string from isSuccessRestclient marks the HTTP code as an error and
            // becomes the dialog text; an empty string sends the body on to the code check below.
            String errorString = UtilClass.isSuccessRestclient(response.code());
            if (!errorString.equalsIgnoreCase("")) {

                // Launched only when no ErrorActivity instance exists; the response is still
                // returned, so the caller's callback runs as well.
                if (ErrorActivity.activity == null) {

                    context.startActivity(new Intent(context, ErrorActivity.class).putExtra(ErrorActivity.ARG_MESSAGE, errorString).putExtra(ErrorActivity.ARG_IS_LOGIN, false).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                }
            } else {
                try {
                    // If the body is not a JSON object or lacks an integer code, the exception is
                    // caught and the reply is returned as read.
                    JSONObject jsonObjectResponse = new JSONObject(responseString);
                    // code 1002 ends the session and sends the user back to login
                    if (jsonObjectResponse.getInt("code") == 1002) {

                        if (ErrorActivity.activity == null) {
                            // ARG_IS_LOGIN true makes the dialog's OK run Pref.clearData and
                            // restart at ActionActivity; the reply's message field is the dialog
                            // text.
                            context.startActivity(new Intent(context, ErrorActivity.class).putExtra(ErrorActivity.ARG_MESSAGE, (jsonObjectResponse.getString("message"))).putExtra(ErrorActivity.ARG_IS_LOGIN, true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                        }
                        // Same rebuilt body as the final return, so a 1002 reply still reaches the
                        // caller.
                        return response.newBuilder().body(ResponseBody.create(response.body().contentType(), responseString)).build();
                    }
                } catch (Exception e) {
                }
            }

            return response.newBuilder().body(ResponseBody.create(response.body().contentType(), responseString)).build();
        }


    }
}
