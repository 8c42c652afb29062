/*
 * Empty data-binding observable with no fields, bindable properties or notifications.
 */
package com.bravoza.observers;

import androidx.databinding.BaseObservable;

public class ConversationObserver extends BaseObservable {



}
