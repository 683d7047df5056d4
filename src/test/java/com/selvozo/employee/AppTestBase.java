/*
 * Base for Robolectric tests that drive the real screens against a BackendServer. Each test gets a
 * fresh server, whose URL ConfigRetrofit reads from a system property, and static state carried
 * over between tests is cleared first. The helpers idle the main looper while waiting for replies,
 * read text from view trees, and find fragments. They also walk through sign-in and screen changes
 * by using the intents each activity starts.
 */
package com.selvozo.employee;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import com.selvozo.backend.BackendServer;
import com.selvozo.employee.activities.HomeActivity;
import com.selvozo.employee.activities.LoginActivity;
import com.selvozo.employee.repositories.PlacesRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in on 127.0.0.1 for each test and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * This is the account the tests sign in with; signIn asks the backend for its code.
     */
    public static final String EMPLOYEE = "asha.rao@company.example";
    public static final String FRRO_EMPLOYEE = "li.wei@company.example";
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // ViewModelProviders keeps its factory, and the Application in it, in a static field:
        // each test has a new Application.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        // This is cleared for the same reason: a singleton left from an earlier test would keep
        // that test's state.
        PlacesRepository.INSTANCE = null;
        // Port 0 is passed, and the URL is read back from the server. The property must be set
        // before any service is built, because ConfigRetrofit.baseUrl reads it on each
        // configRetrofit call.
        backend = new BackendServer(0);
        System.setProperty("selvozo.backend.url", backend.url());
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("selvozo.backend.url");
    }

    /** Runs the main looper until the condition holds, while replies come in on other threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is ten seconds, checked every 20 ms. The looper is idled before each check,
        // so callbacks that ConfigRetrofit posts to the main thread run and can change the views
        // being checked.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean())
                return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The texts of the shown TextViews under a view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not visible, whether INVISIBLE or GONE, drops out with its whole subtree,
        // so hidden panels add nothing.
        if (view.getVisibility() != View.VISIBLE)
            return out;
        // Buttons and edit fields are TextViews too, so their labels and input are listed; empty
        // text is skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * A match is a substring of one text, never across texts; for example, "Connection" matches
     * "Connection Error".
     */
    public static boolean shows(Activity activity, String text) {
        for (String t : texts(activity))
            if (t.contains(text))
                return true;
        return false;
    }

    /** The list of the tab fragment of this class, once its rows came. */
    public static RecyclerView rows(FragmentActivity activity, Class<? extends Fragment> tab, int count) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == tab) {
                // Every tab is looked up by the same view id. The fragment must already have its
                // view, since getView is used without a check.
                RecyclerView list = f.getView().findViewById(R.id.taxi_booking_recycler_view);
                // The wait is for an exact count, so a tab with more rows than expected also times
                // out.
                waitFor(tab.getSimpleName() + " rows", () -> list.getAdapter().getItemCount() == count);
                // RecyclerView creates row views only during layout, so the list is measured and
                // laid out in a 1000 by 5000 area before callers use getChildAt. Rows beyond that
                // height would not be children.
                list.measure(0, 0);
                list.layout(0, 0, 1000, 5000);
                return list;
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** The class of the one fragment the activity holds, once its transactions ran. */
    public static Class<?> onlyFragment(FragmentActivity activity) {
        // Pending fragment transactions run first, so the count includes them.
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        return activity.getSupportFragmentManager().getFragments().get(0).getClass();
    }

    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        waitFor(type.getSimpleName(), () -> find(activity.getSupportFragmentManager().getFragments(), type) != null);
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    /** The fragment of this type among these and their children. */
    static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (f.getClass() == type)
                return type.cast(f);
            // Child managers are searched only for fragments that are added.
            T child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null)
                return child;
        }
        return null;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Signs in through the login screen and opens the home screen it starts. */
    protected HomeActivity signIn(String email) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.email)).setText(email);
        login.findViewById(R.id.send_code).performClick();
        // The code field appears only after the send-code reply comes back, so this wait covers
        // the network round trip.
        waitFor("the code field", () -> login.findViewById(R.id.code_lay).getVisibility() == View.VISIBLE);
        ((TextView) login.findViewById(R.id.code)).setText(backend.codeFor(email));
        login.findViewById(R.id.verify).performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // taken only once.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    /** Opens the next screen the activity started. */
    protected static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    protected static android.content.Context context() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}
