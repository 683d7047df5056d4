/*
 * The host's part of the start: plays the phone under Robolectric. It starts the backend
 * stand-in on 127.0.0.1, points the app at it, gives the phone a Google account with its
 * calendar, launches the launcher activity as the phone would and prints what the first screen
 * shows. Run by the README's start command.
 */
package com.selvozo.host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvozo.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer(0);
        System.setProperty("selvozo.backend.url", backend.url());
        CalendarProvider.install("asha.rao@company.example");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(screen, launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("=== " + info.activityInfo.name + " shows:");
        print(activity.getWindow().getDecorView());
        backend.stop();
    }

    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty())
                System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
