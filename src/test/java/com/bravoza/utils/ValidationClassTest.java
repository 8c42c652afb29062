/*
 * Checks ValidationClass's sign-up chain rule by rule, with each step fixing the field that failed
 * before. check rebuilds the chain on every call, so the message returned is that of the first
 * failing rule, in the order the rules were added.
 */
package com.bravoza.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.bravoza.R;
import com.bravoza.tmitrucker.tools.AppTest;
import com.bravoza.ui.activities.ActionActivity;

import org.junit.Test;

public class ValidationClassTest extends AppTest {
    private Activity screen;
    private EditText name, email, password, confirm;

    @Test
    public void rulesRunInOrderAndTheFirstFailureIsShown() {
        screen = app.launch(ActionActivity.class, new Intent());
        name = new EditText(screen);
        email = new EditText(screen);
        password = new EditText(screen);
        confirm = new EditText(screen);

        assertEquals(s(R.string.str_enter_first_name), check());
        // Three spaces count as no first name.
        name.setText("   ");
        assertEquals(s(R.string.str_enter_first_name), check());
        name.setText("Dan");
        assertEquals(s(R.string.str_enter_email), check());
        email.setText("dan@example");
        assertEquals(s(R.string.str_invalid_email), check());
        // Spaces around the address are accepted.
        email.setText(" dan@example.com ");
        assertEquals(s(R.string.str_enter_password), check());
        // Seven characters are under the limit of 8; eight pass.
        password.setText("1234567");
        assertEquals(s(R.string.str_password_should_8_digit), check());
        password.setText("12345678");
        assertEquals(s(R.string.str_enter_con_password), check());
        confirm.setText("12345679");
        assertEquals(s(R.string.str_password_and_con_same), check());
        // The trailing space does not stop the confirmation from matching "12345678".
        confirm.setText("12345678 ");
        assertEquals("valid", check());
    }

    /** The sign-up chain; the message given to onInValid is also the one shown. */
    private String check() {
        // A one-slot array lets the anonymous listener pass its result out, since a local it
        // captures must be effectively final.
        String[] result = new String[1];
        ValidationClass.myBuilder(screen)
                .add(name, R.string.str_enter_first_name)
                .addWithEmail(email, R.string.str_enter_email, R.string.str_invalid_email)
                .addWithLimit(password, R.string.str_enter_password, 8, R.string.str_password_should_8_digit)
                .addWithConPass(confirm, R.string.str_enter_con_password, R.string.str_password_and_con_same)
                .checkValidation(new ValidationClass.ValidationListener() {
                    @Override
                    public void onValid() {
                        result[0] = "valid";
                    }

                    @Override
                    public void onInValid(String message) {
                        result[0] = message;
                    }
                });
        // pump lets a failure's dialog appear before its text is compared; button1 then closes it,
        // so the next check starts with no dialog open.
        app.pump();
        if (!"valid".equals(result[0])) {
            assertEquals(result[0], dialogMessage());
            app.click("button1");
        }
        return result[0];
    }

    private String s(int res) {
        return app.app.getString(res);
    }
}
