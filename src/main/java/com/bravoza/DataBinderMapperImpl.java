/*
 * Turns Android layout resources and their root-view tags into data-binding objects, and answers
 * the reverse and name lookups the data-binding runtime asks of a mapper. A layout resource id is
 * first reduced to a small local number through a sparse table, then a switch on that number
 * checks the root view's tag against the expected "layout/<name>_0" string before building the
 * matching binding class. getLayoutId walks the other way, from tag string to resource id.
 * convertBrIdToString turns binding-variable numbers into their names, and collectDependencies
 * returns one extra mapper from the androidx library. All tables are static and filled once when
 * their class is initialized, so the local constants, the sparse table, the switch cases and the
 * tag table must be kept in step whenever a layout is added or removed.
 */
package com.bravoza;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravoza.databinding.ActionActivityBindingImpl;
import com.bravoza.databinding.ActivityAddressBindingImpl;
import com.bravoza.databinding.ActivityMainBindingImpl;
import com.bravoza.databinding.ActivitySearchBindingImpl;
import com.bravoza.databinding.ActivitySearchBusinessBindingImpl;
import com.bravoza.databinding.AppBarBaseBindingImpl;
import com.bravoza.databinding.ChangePasswordBindingImpl;
import com.bravoza.databinding.ChangeProfileBindingImpl;
import com.bravoza.databinding.ContactusBindingImpl;
import com.bravoza.databinding.ContentMainBindingImpl;
import com.bravoza.databinding.CreateTripBindingImpl;
import com.bravoza.databinding.EntranceFeedbackBindingImpl;
import com.bravoza.databinding.ForgotActivityBindingImpl;
import com.bravoza.databinding.FragmentAdvertisingBindingImpl;
import com.bravoza.databinding.FragmentBlogBindingImpl;
import com.bravoza.databinding.FragmentBottomSheetDialogBindingImpl;
import com.bravoza.databinding.FragmentChatBindingImpl;
import com.bravoza.databinding.FragmentDialogBindingImpl;
import com.bravoza.databinding.FragmentInappBindingImpl;
import com.bravoza.databinding.FragmentNotificationBindingImpl;
import com.bravoza.databinding.FragmentSettingBindingImpl;
import com.bravoza.databinding.FullscreenActivityBindingImpl;
import com.bravoza.databinding.ItemSearchBusinessBindingImpl;
import com.bravoza.databinding.ItemSearchTruckerBindingImpl;
import com.bravoza.databinding.ItemTripHistoryBindingImpl;
import com.bravoza.databinding.MainFragmentBindingImpl;
import com.bravoza.databinding.MakeTripBindingImpl;
import com.bravoza.databinding.MessageActivityBindingImpl;
import com.bravoza.databinding.MessagesSenderReceiverBindingImpl;
import com.bravoza.databinding.NeedSomeHelpBindingImpl;
import com.bravoza.databinding.PrivacyPolicyBindingImpl;
import com.bravoza.databinding.ResetPasswordActivityBindingImpl;
import com.bravoza.databinding.RowAddressBindingImpl;
import com.bravoza.databinding.RowBlogBindingImpl;
import com.bravoza.databinding.RowChatBindingImpl;
import com.bravoza.databinding.RowNotificationBindingImpl;
import com.bravoza.databinding.RowSearchTruckerBusinessBindingImpl;
import com.bravoza.databinding.SearchLocationActivityBindingImpl;
import com.bravoza.databinding.SigninActivityBindingImpl;
import com.bravoza.databinding.SignupActivityBindingImpl;
import com.bravoza.databinding.TaxIdActivityBindingImpl;
import com.bravoza.databinding.ThankYouActivityBindingImpl;
import com.bravoza.databinding.TrackingActivityBindingImpl;
import com.bravoza.databinding.TripDetailsActivityBindingImpl;
import com.bravoza.databinding.TripDetailsItemViewBindingImpl;
import com.bravoza.databinding.TripHistoryBindingImpl;
import com.bravoza.databinding.UcHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the 47 layouts listed below; every public method is a pure lookup over static tables,
 * so one instance holds no state of its own and instances can be shared.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 47 with no gaps or repeats; 0 is never used because
   * SparseIntArray.get returns 0 for an unknown key, and the callers below treat 0 as "not one of
   * ours".
   */
  private static final int LAYOUT_ACTIONACTIVITY = 1;

  private static final int LAYOUT_ACTIVITYADDRESS = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYSEARCH = 4;

  private static final int LAYOUT_ACTIVITYSEARCHBUSINESS = 5;

  private static final int LAYOUT_APPBARBASE = 6;

  private static final int LAYOUT_CHANGEPASSWORD = 7;

  private static final int LAYOUT_CHANGEPROFILE = 8;

  private static final int LAYOUT_CONTACTUS = 9;

  private static final int LAYOUT_CONTENTMAIN = 10;

  private static final int LAYOUT_CREATETRIP = 11;

  private static final int LAYOUT_ENTRANCEFEEDBACK = 12;

  private static final int LAYOUT_FORGOTACTIVITY = 13;

  private static final int LAYOUT_FRAGMENTADVERTISING = 14;

  private static final int LAYOUT_FRAGMENTBLOG = 15;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETDIALOG = 16;

  private static final int LAYOUT_FRAGMENTCHAT = 17;

  private static final int LAYOUT_FRAGMENTDIALOG = 18;

  private static final int LAYOUT_FRAGMENTINAPP = 19;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 20;

  private static final int LAYOUT_FRAGMENTSETTING = 21;

  private static final int LAYOUT_FULLSCREENACTIVITY = 22;

  private static final int LAYOUT_ITEMSEARCHBUSINESS = 23;

  private static final int LAYOUT_ITEMSEARCHTRUCKER = 24;

  private static final int LAYOUT_ITEMTRIPHISTORY = 25;

  private static final int LAYOUT_MAINFRAGMENT = 26;

  private static final int LAYOUT_MAKETRIP = 27;

  private static final int LAYOUT_MESSAGEACTIVITY = 28;

  private static final int LAYOUT_MESSAGESSENDERRECEIVER = 29;

  private static final int LAYOUT_NEEDSOMEHELP = 30;

  private static final int LAYOUT_PRIVACYPOLICY = 31;

  private static final int LAYOUT_RESETPASSWORDACTIVITY = 32;

  private static final int LAYOUT_ROWADDRESS = 33;

  private static final int LAYOUT_ROWBLOG = 34;

  private static final int LAYOUT_ROWCHAT = 35;

  private static final int LAYOUT_ROWNOTIFICATION = 36;

  private static final int LAYOUT_ROWSEARCHTRUCKERBUSINESS = 37;

  private static final int LAYOUT_SEARCHLOCATIONACTIVITY = 38;

  private static final int LAYOUT_SIGNINACTIVITY = 39;

  private static final int LAYOUT_SIGNUPACTIVITY = 40;

  private static final int LAYOUT_TAXIDACTIVITY = 41;

  private static final int LAYOUT_THANKYOUACTIVITY = 42;

  private static final int LAYOUT_TRACKINGACTIVITY = 43;

  private static final int LAYOUT_TRIPDETAILSACTIVITY = 44;

  private static final int LAYOUT_TRIPDETAILSITEMVIEW = 45;

  private static final int LAYOUT_TRIPHISTORY = 46;

  /**
   * Highest local number; it equals the entry count of both lookup tables, so a new layout takes
   * 48 and needs a matching put, switch case and tag entry.
   */
  private static final int LAYOUT_UCHEADER = 47;

  /**
   * Resource id to local number; 47 is only the starting capacity, not a limit, and a key missing
   * here makes both getDataBinder overloads return null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Each put pairs one R.layout id with its own constant; if two layouts shared a constant, the
    // switch would build the wrong binding or reject a correct tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_activity, LAYOUT_ACTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address, LAYOUT_ACTIVITYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_business, LAYOUT_ACTIVITYSEARCHBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_base, LAYOUT_APPBARBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_password, LAYOUT_CHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_profile, LAYOUT_CHANGEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contactus, LAYOUT_CONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_trip, LAYOUT_CREATETRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.entrance_feedback, LAYOUT_ENTRANCEFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_activity, LAYOUT_FORGOTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advertising, LAYOUT_FRAGMENTADVERTISING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blog, LAYOUT_FRAGMENTBLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_dialog, LAYOUT_FRAGMENTBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog, LAYOUT_FRAGMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inapp, LAYOUT_FRAGMENTINAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fullscreen_activity, LAYOUT_FULLSCREENACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_business, LAYOUT_ITEMSEARCHBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_trucker, LAYOUT_ITEMSEARCHTRUCKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_history, LAYOUT_ITEMTRIPHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment, LAYOUT_MAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.make_trip, LAYOUT_MAKETRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_activity, LAYOUT_MESSAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.messages_sender_receiver, LAYOUT_MESSAGESSENDERRECEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.need_some_help, LAYOUT_NEEDSOMEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_policy, LAYOUT_PRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reset_password_activity, LAYOUT_RESETPASSWORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_address, LAYOUT_ROWADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_blog, LAYOUT_ROWBLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_chat, LAYOUT_ROWCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_notification, LAYOUT_ROWNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_search_trucker_business, LAYOUT_ROWSEARCHTRUCKERBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_location_activity, LAYOUT_SEARCHLOCATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signin_activity, LAYOUT_SIGNINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_activity, LAYOUT_SIGNUPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tax_id_activity, LAYOUT_TAXIDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thank_you_activity, LAYOUT_THANKYOUACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracking_activity, LAYOUT_TRACKINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trip_details_activity, LAYOUT_TRIPDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trip_details_item_view, LAYOUT_TRIPDETAILSITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trip_history, LAYOUT_TRIPHISTORY);
    // Last entry; the 47 puts here match the 47 keys in InnerLayoutIdLookup one for one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uc_header, LAYOUT_UCHEADER);
  }

  /**
   * Builds the binding for a single root view: resource id to local number, then a tag check, then
   * construction. Unknown layouts give null, while known layouts with a missing or wrong tag throw
   * rather than return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.row_chat yields 35, while a resource id never put into the table
    // yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The zero default from SparseIntArray is what routes unknown layouts straight to the null
    // return without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a view from a foreign layout is never
      // inspected.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so this is treated as an error
      // rather than as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every constant from 1 to 47 has a case, so each value the table can return is handled; a
      // case either returns a binding or throws, and none falls through.
      switch(localizedLayoutId) {
        // Pattern for every case: the tag must equal exactly "layout/" + resource name + "_0", the
        // same string InnerLayoutIdLookup maps back to this layout; equals is called on the
        // literal, so the tag may be any object type.
        case  LAYOUT_ACTIONACTIVITY: {
          if ("layout/action_activity_0".equals(tag)) {
            return new ActionActivityBindingImpl(component, view);
          }
          // A tag of the wrong value or type, such as "layout/action_activity_1" or a non-string
          // object, ends here with the received tag in the message.
          throw new IllegalArgumentException("The tag for action_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESS: {
          if ("layout/activity_address_0".equals(tag)) {
            return new ActivityAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHBUSINESS: {
          if ("layout/activity_search_business_0".equals(tag)) {
            return new ActivitySearchBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_business is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARBASE: {
          if ("layout/app_bar_base_0".equals(tag)) {
            return new AppBarBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_base is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPASSWORD: {
          if ("layout/change_password_0".equals(tag)) {
            return new ChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPROFILE: {
          if ("layout/change_profile_0".equals(tag)) {
            return new ChangeProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTUS: {
          if ("layout/contactus_0".equals(tag)) {
            return new ContactusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contactus is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if ("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATETRIP: {
          if ("layout/create_trip_0".equals(tag)) {
            return new CreateTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_ENTRANCEFEEDBACK: {
          if ("layout/entrance_feedback_0".equals(tag)) {
            return new EntranceFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for entrance_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGOTACTIVITY: {
          if ("layout/forgot_activity_0".equals(tag)) {
            return new ForgotActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADVERTISING: {
          if ("layout/fragment_advertising_0".equals(tag)) {
            return new FragmentAdvertisingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_advertising is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOG: {
          if ("layout/fragment_blog_0".equals(tag)) {
            return new FragmentBlogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEETDIALOG: {
          if ("layout/fragment_bottom_sheet_dialog_0".equals(tag)) {
            return new FragmentBottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOG: {
          if ("layout/fragment_dialog_0".equals(tag)) {
            return new FragmentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINAPP: {
          if ("layout/fragment_inapp_0".equals(tag)) {
            return new FragmentInappBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inapp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FULLSCREENACTIVITY: {
          if ("layout/fullscreen_activity_0".equals(tag)) {
            return new FullscreenActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fullscreen_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHBUSINESS: {
          if ("layout/item_search_business_0".equals(tag)) {
            return new ItemSearchBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_business is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHTRUCKER: {
          if ("layout/item_search_trucker_0".equals(tag)) {
            return new ItemSearchTruckerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_trucker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIPHISTORY: {
          if ("layout/item_trip_history_0".equals(tag)) {
            return new ItemTripHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_history is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENT: {
          if ("layout/main_fragment_0".equals(tag)) {
            return new MainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAKETRIP: {
          if ("layout/make_trip_0".equals(tag)) {
            return new MakeTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for make_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEACTIVITY: {
          if ("layout/message_activity_0".equals(tag)) {
            return new MessageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGESSENDERRECEIVER: {
          if ("layout/messages_sender_receiver_0".equals(tag)) {
            return new MessagesSenderReceiverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for messages_sender_receiver is invalid. Received: " + tag);
        }
        case  LAYOUT_NEEDSOMEHELP: {
          if ("layout/need_some_help_0".equals(tag)) {
            return new NeedSomeHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for need_some_help is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVACYPOLICY: {
          if ("layout/privacy_policy_0".equals(tag)) {
            return new PrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_RESETPASSWORDACTIVITY: {
          if ("layout/reset_password_activity_0".equals(tag)) {
            return new ResetPasswordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reset_password_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWADDRESS: {
          if ("layout/row_address_0".equals(tag)) {
            return new RowAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBLOG: {
          if ("layout/row_blog_0".equals(tag)) {
            return new RowBlogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_blog is invalid. Received: " + tag);
        }
        // Worked case: layoutId R.layout.row_chat gives local 35; tag "layout/row_chat_0" builds
        // RowChatBindingImpl, and tag "layout/row_chat" throws because the "_0" suffix is missing.
        case  LAYOUT_ROWCHAT: {
          if ("layout/row_chat_0".equals(tag)) {
            return new RowChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWNOTIFICATION: {
          if ("layout/row_notification_0".equals(tag)) {
            return new RowNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSEARCHTRUCKERBUSINESS: {
          if ("layout/row_search_trucker_business_0".equals(tag)) {
            return new RowSearchTruckerBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_search_trucker_business is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHLOCATIONACTIVITY: {
          if ("layout/search_location_activity_0".equals(tag)) {
            return new SearchLocationActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_location_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINACTIVITY: {
          if ("layout/signin_activity_0".equals(tag)) {
            return new SigninActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for signin_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUPACTIVITY: {
          if ("layout/signup_activity_0".equals(tag)) {
            return new SignupActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for signup_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TAXIDACTIVITY: {
          if ("layout/tax_id_activity_0".equals(tag)) {
            return new TaxIdActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tax_id_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_THANKYOUACTIVITY: {
          if ("layout/thank_you_activity_0".equals(tag)) {
            return new ThankYouActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for thank_you_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TRACKINGACTIVITY: {
          if ("layout/tracking_activity_0".equals(tag)) {
            return new TrackingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tracking_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TRIPDETAILSACTIVITY: {
          if ("layout/trip_details_activity_0".equals(tag)) {
            return new TripDetailsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_details_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TRIPDETAILSITEMVIEW: {
          if ("layout/trip_details_item_view_0".equals(tag)) {
            return new TripDetailsItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_details_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TRIPHISTORY: {
          if ("layout/trip_history_0".equals(tag)) {
            return new TripHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_history is invalid. Received: " + tag);
        }
        case  LAYOUT_UCHEADER: {
          if ("layout/uc_header_0".equals(tag)) {
            return new UcHeaderBindingImpl(component, view);
          }
          // Last case; a layout added to the tables without a case here would skip the switch and
          // return null.
          throw new IllegalArgumentException("The tag for uc_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known local
    // number returns or throws inside the switch.
    return null;
  }

  /**
   * Multi-root overload: it checks the arguments and the first view's tag the same way, but its
   * switch has no cases, so it returns null for every layout unless it throws first.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below in
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id lookup as the single-view overload, with 0 meaning unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      // As in the single-view form, a known layout with an untagged first root throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so every known layout with a tag falls through to the null
      // return.
      switch(localizedLayoutId) {
      }
    }
    // Result for unknown layouts and, given the empty switch, for every known layout as well.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a root-view tag string back to its layout
   * resource id, with 0 for anything unrecognised.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 rather than reaching the HashMap lookup, keeping 0 as the single "not
    // found" answer.
    if (tag == null) {
      return 0;
    }
    // Only exact strings match: "layout/uc_header_0" gives R.layout.uc_header, while
    // "layout/uc_header" or "layout/uc_header_1" give null here and so 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check before unboxing is needed; unboxing a null Integer would throw
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding-variable number into its name through InnerBrLookup; numbers outside 0 to
   * 10 have no entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so an unknown number yields null and the
    // caller must expect it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on; here it is exactly one, the base-adapters mapper
   * from androidx.databinding.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below; adding more would only grow the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created on every call, so callers receive a new list and mapper each
    // time.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the number-to-name table used by convertBrIdToString; as a nested static class it is
   * initialized on first access of sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Eleven entries, keyed 0 through 10 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Key 0 maps to "_all"; the remaining names follow from 1 in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "business");
      sKeys.put(2, "businessAdapter");
      sKeys.put(3, "chat");
      sKeys.put(4, "click");
      sKeys.put(5, "isBusinessOrTrucker");
      sKeys.put(6, "isSenderReceiver");
      sKeys.put(7, "is_broadcast");
      sKeys.put(8, "position");
      sKeys.put(9, "trucker");
      // Last entry; a new binding variable would take key 11 and the capacity above would simply
      // grow.
      sKeys.put(10, "type");
    }
  }

  /**
   * Tag-to-resource table behind getLayoutId; like InnerBrLookup it is filled on first use of
   * sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 47 is an initial capacity matching the 47 layouts, not a bound; a HashMap resizes as needed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Each key must be the exact string its switch case tests for; if the two drift apart,
      // getLayoutId and getDataBinder disagree about which tag belongs to which layout.
      sKeys.put("layout/action_activity_0", R.layout.action_activity);
      sKeys.put("layout/activity_address_0", R.layout.activity_address);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_business_0", R.layout.activity_search_business);
      sKeys.put("layout/app_bar_base_0", R.layout.app_bar_base);
      sKeys.put("layout/change_password_0", R.layout.change_password);
      sKeys.put("layout/change_profile_0", R.layout.change_profile);
      sKeys.put("layout/contactus_0", R.layout.contactus);
      sKeys.put("layout/content_main_0", R.layout.content_main);
      sKeys.put("layout/create_trip_0", R.layout.create_trip);
      sKeys.put("layout/entrance_feedback_0", R.layout.entrance_feedback);
      sKeys.put("layout/forgot_activity_0", R.layout.forgot_activity);
      sKeys.put("layout/fragment_advertising_0", R.layout.fragment_advertising);
      sKeys.put("layout/fragment_blog_0", R.layout.fragment_blog);
      sKeys.put("layout/fragment_bottom_sheet_dialog_0", R.layout.fragment_bottom_sheet_dialog);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_dialog_0", R.layout.fragment_dialog);
      sKeys.put("layout/fragment_inapp_0", R.layout.fragment_inapp);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fullscreen_activity_0", R.layout.fullscreen_activity);
      sKeys.put("layout/item_search_business_0", R.layout.item_search_business);
      sKeys.put("layout/item_search_trucker_0", R.layout.item_search_trucker);
      sKeys.put("layout/item_trip_history_0", R.layout.item_trip_history);
      sKeys.put("layout/main_fragment_0", R.layout.main_fragment);
      sKeys.put("layout/make_trip_0", R.layout.make_trip);
      sKeys.put("layout/message_activity_0", R.layout.message_activity);
      sKeys.put("layout/messages_sender_receiver_0", R.layout.messages_sender_receiver);
      sKeys.put("layout/need_some_help_0", R.layout.need_some_help);
      sKeys.put("layout/privacy_policy_0", R.layout.privacy_policy);
      sKeys.put("layout/reset_password_activity_0", R.layout.reset_password_activity);
      sKeys.put("layout/row_address_0", R.layout.row_address);
      sKeys.put("layout/row_blog_0", R.layout.row_blog);
      sKeys.put("layout/row_chat_0", R.layout.row_chat);
      sKeys.put("layout/row_notification_0", R.layout.row_notification);
      sKeys.put("layout/row_search_trucker_business_0", R.layout.row_search_trucker_business);
      sKeys.put("layout/search_location_activity_0", R.layout.search_location_activity);
      sKeys.put("layout/signin_activity_0", R.layout.signin_activity);
      sKeys.put("layout/signup_activity_0", R.layout.signup_activity);
      sKeys.put("layout/tax_id_activity_0", R.layout.tax_id_activity);
      sKeys.put("layout/thank_you_activity_0", R.layout.thank_you_activity);
      sKeys.put("layout/tracking_activity_0", R.layout.tracking_activity);
      sKeys.put("layout/trip_details_activity_0", R.layout.trip_details_activity);
      sKeys.put("layout/trip_details_item_view_0", R.layout.trip_details_item_view);
      sKeys.put("layout/trip_history_0", R.layout.trip_history);
      // Last of the 47 entries; the key set here and the layouts in INTERNAL_LAYOUT_ID_LOOKUP are
      // the same.
      sKeys.put("layout/uc_header_0", R.layout.uc_header);
    }
  }
}
