/*
 * Declares the main screen's views as final fields, along with the static entry points that create
 * such a binding or attach one to an existing view. The constructor only stores what a subclass
 * passes in; ActivityMainBindingImpl supplies each view from its slot array, passing the
 * DrawerLayout root as drawerLayout and the included app_bar_base binding as containt. The inflate
 * overloads that take no component fall back to DataBindingUtil's default component and then call
 * the deprecated overload that does the work. The bind pair works the same way for a view that is
 * already inflated.
 */
package com.bravoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravoza.R;

/**
 * Views of activity_main: the drawer, its panel rows and the included app_bar_base (containt).
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final com.bravoza.databinding.AppBarBaseBinding containt;
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView imgDrawerAvatar;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView navAboutUs;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView navAdvertising;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView navBlog;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView navChangePasswordTrucker;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView navContactUsTrucker;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView navDeleteAccount;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView navHomeTrucker;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView navLogout;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView navMessages;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView navNotification;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView navPrivacyPolicy;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView navProfileTrucker;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView navSetting;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView navSubscription;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView navTerms;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView navTripHistoryTrucker;
    @NonNull
    public final android.widget.LinearLayout navView;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtDrawerDriverType;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtDrawerName;

    /**
     * _localFieldCount is the number of observed fields the base class sets aside; the
     * implementation passes 1, for containt. The parameters follow the field order, not the slot
     * order of the view array.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bravoza.databinding.AppBarBaseBinding containt
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , de.hdodenhof.circleimageview.CircleImageView imgDrawerAvatar
        , com.bravoza.utils.custom_view.SlcTextView navAboutUs
        , com.bravoza.utils.custom_view.SlcTextView navAdvertising
        , com.bravoza.utils.custom_view.SlcTextView navBlog
        , com.bravoza.utils.custom_view.SlcTextView navChangePasswordTrucker
        , com.bravoza.utils.custom_view.SlcTextView navContactUsTrucker
        , com.bravoza.utils.custom_view.SlcTextView navDeleteAccount
        , com.bravoza.utils.custom_view.SlcTextView navHomeTrucker
        , com.bravoza.utils.custom_view.SlcTextView navLogout
        , com.bravoza.utils.custom_view.SlcTextView navMessages
        , com.bravoza.utils.custom_view.SlcTextView navNotification
        , com.bravoza.utils.custom_view.SlcTextView navPrivacyPolicy
        , com.bravoza.utils.custom_view.SlcTextView navProfileTrucker
        , com.bravoza.utils.custom_view.SlcTextView navSetting
        , com.bravoza.utils.custom_view.SlcTextView navSubscription
        , com.bravoza.utils.custom_view.SlcTextView navTerms
        , com.bravoza.utils.custom_view.SlcTextView navTripHistoryTrucker
        , android.widget.LinearLayout navView
        , com.bravoza.utils.custom_view.SlcTextView txtDrawerDriverType
        , com.bravoza.utils.custom_view.SlcTextView txtDrawerName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containt = containt;
        this.drawerLayout = drawerLayout;
        this.imgDrawerAvatar = imgDrawerAvatar;
        this.navAboutUs = navAboutUs;
        this.navAdvertising = navAdvertising;
        this.navBlog = navBlog;
        this.navChangePasswordTrucker = navChangePasswordTrucker;
        this.navContactUsTrucker = navContactUsTrucker;
        this.navDeleteAccount = navDeleteAccount;
        this.navHomeTrucker = navHomeTrucker;
        this.navLogout = navLogout;
        this.navMessages = navMessages;
        this.navNotification = navNotification;
        this.navPrivacyPolicy = navPrivacyPolicy;
        this.navProfileTrucker = navProfileTrucker;
        this.navSetting = navSetting;
        this.navSubscription = navSubscription;
        this.navTerms = navTerms;
        this.navTripHistoryTrucker = navTripHistoryTrucker;
        this.navView = navView;
        this.txtDrawerDriverType = txtDrawerDriverType;
        this.txtDrawerName = txtDrawerName;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_main and returns the binding made for its
        // root, cast to this type.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Because the parent is null and attachToRoot is false, the returned root has no parent
        // and no layout parameters taken from one.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_main layout.
        return ViewDataBinding.<ActivityMainBinding>bind(component, view, R.layout.activity_main);
    }
}
