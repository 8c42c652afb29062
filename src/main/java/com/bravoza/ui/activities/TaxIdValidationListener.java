/*
 * Validation callback that starts the activity's tax ID upload when the field passes and isOnline
 * reports true; it does nothing with invalid input.
 */
package com.bravoza.ui.activities;

import com.bravoza.utils.ValidationClass;

class TaxIdValidationListener implements ValidationClass.ValidationListener {


    final TaxIDActivity activity;

    TaxIdValidationListener(TaxIDActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onValid() {
        if (!activity.isOnline()) return;
        activity.callTaxIdApi();
    }

    @Override
    public void onInValid(String message) {
    }
}
