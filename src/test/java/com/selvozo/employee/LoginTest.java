/*
 * Tests cover the email-and-code sign-in. A signed-out start shows the form with the code field
 * hidden. After signIn, is_login is set, so a later LoginActivity finishes at once and starts
 * HomeActivity. The refusal test goes in order: an empty email, an unknown email, then a known
 * email whose code field appears, and a wrong code for it.
 */
package com.selvozo.employee;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selvozo.employee.activities.HomeActivity;
import com.selvozo.employee.activities.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    @Test
    public void signedOutAppShowsTheSignInForm() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(texts(login).contains("Send code"));
        assertEquals(View.GONE, login.findViewById(R.id.code_lay).getVisibility());
        assertFalse(login.isFinishing());
    }

    @Test
    public void signingInWithTheMailedCodeOpensHome() {
        HomeActivity home = signIn(EMPLOYEE);
        assertNotNull(home);
        assertTrue(context().getSharedPreferences("employee_info", Context.MODE_PRIVATE).getBoolean("is_login", false));
        // the next start goes straight home
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With is_login set, LoginActivity finishes during setup, and the one intent it started
        // names HomeActivity.
        assertTrue(again.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeUnknownEmailAndEmptyEmailAreRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView email = login.findViewById(R.id.email);
        login.findViewById(R.id.send_code).performClick();
        assertEquals("Enter your email", email.getError().toString());
        // An empty email is stopped on the device, so no code is issued for the employee.
        assertNull(backend.codeFor(EMPLOYEE));

        email.setText("nobody@company.example");
        login.findViewById(R.id.send_code).performClick();
        waitFor("the unknown-email message", () -> shows(login, "No employee with this email"));

        email.setText(EMPLOYEE);
        login.findViewById(R.id.send_code).performClick();
        waitFor("the code field", () -> login.findViewById(R.id.code_lay).getVisibility() == View.VISIBLE);
        ((TextView) login.findViewById(R.id.code)).setText("0");
        login.findViewById(R.id.verify).performClick();
        waitFor("the wrong-code message", () -> shows(login, "Verification Unsuccessful"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
