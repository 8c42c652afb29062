package com.bravoza.utils;

import android.app.Activity;
import android.util.Patterns;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Fluent form check. Rules run in the order added; the first failing rule's message is shown in a
 * dialog and passed to onInValid, otherwise onValid is called. Texts are compared trimmed.
 */
public class ValidationClass {
    public interface ValidationListener {
        void onValid();

        void onInValid(String message);
    }

    /** Returns 0 when the rule passes, else the message's string resource. */
    private interface Rule {
        int check();
    }

    private final Activity activity;
    private final List<Rule> rules = new ArrayList<>();
    private TextView lastLimitField;

    private ValidationClass(Activity activity) {
        this.activity = activity;
    }

    public static ValidationClass myBuilder(Activity activity) {
        return new ValidationClass(activity);
    }

    private static String text(TextView view) {
        return view.getText() == null ? "" : view.getText().toString().trim();
    }

    public ValidationClass add(final TextView view, final int emptyMsg) {
        rules.add(() -> text(view).isEmpty() ? emptyMsg : 0);
        return this;
    }

    public ValidationClass addWithEmail(final TextView view, final int emptyMsg, final int invalidMsg) {
        rules.add(() -> {
            String value = text(view);
            if (value.isEmpty()) return emptyMsg;
            return Patterns.EMAIL_ADDRESS.matcher(value).matches() ? 0 : invalidMsg;
        });
        return this;
    }

    /** Non-empty and at least {@code limit} characters long. */
    public ValidationClass addWithLimit(final TextView view, final int emptyMsg, final int limit, final int limitMsg) {
        rules.add(() -> {
            String value = text(view);
            if (value.isEmpty()) return emptyMsg;
            return value.length() < limit ? limitMsg : 0;
        });
        lastLimitField = view;
        return this;
    }

    /** Non-empty and equal to the field of the preceding addWithLimit (the password). */
    public ValidationClass addWithConPass(final TextView view, final int emptyMsg, final int mismatchMsg) {
        final TextView password = lastLimitField;
        rules.add(() -> {
            String value = text(view);
            if (value.isEmpty()) return emptyMsg;
            return password != null && !value.equals(text(password)) ? mismatchMsg : 0;
        });
        return this;
    }

    public void checkValidation(ValidationListener listener) {
        for (Rule rule : rules) {
            int msgRes = rule.check();
            if (msgRes != 0) {
                String message = activity.getString(msgRes);
                if (!activity.isFinishing()) {
                    new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
                }
                listener.onInValid(message);
                return;
            }
        }
        listener.onValid();
    }
}
