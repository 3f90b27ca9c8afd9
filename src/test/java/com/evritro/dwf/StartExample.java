package com.evritro.dwf;

import static com.evritro.dwf.Backend.await;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritro.dwf.me.edit.EditUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start: the app's launchers in their host, Robolectric, against the stand-in that
 * already listens at Constant.Base_Url; prints what each shows once loaded. Not in the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void startTheLaunchers() throws Exception {
        for (Class<? extends Activity> launcher : new Class[]{MainActivity.class, EditUserActivity.class}) {
            ShadowToast.reset();
            Activity activity = Robolectric.setupActivity(launcher);
            await(() -> !ShadowDialog.getLatestDialog().isShowing());
            System.out.println("== " + launcher.getSimpleName());
            print(activity.getWindow().getDecorView());
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
