/*
 * Robolectric test of the launch path. The splash screen picks the next activity, and the helper
 * builds that activity from the splash's intent and prints every shown, non-empty text in its
 * window. The first start is expected to reach the tutorial, and a start after the first-run flag
 * is cleared is expected to reach main. The flag lives in AppSettings, so the two starts must run
 * in this order.
 */
package com.syvolor.qrscanner.act;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvolor.qrscanner.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app at its launcher, as a user does, and prints the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Returns the intent the splash started, not the built screen, so callers can check the target
     * class. Any target other than MainActivity is built as TutorialActivity.
     */
    private Intent start() {
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> type = next.getComponent().getClassName().equals(MainActivity.class.getName())
                ? MainActivity.class : TutorialActivity.class;
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("Started " + screen.getClass().getSimpleName() + ":" + texts);
        return next;
    }

    /**
     * Depth-first walk that appends each shown TextView with text, buttons included, as " [text]",
     * visiting children by index, so the printed line follows the order of the view tree.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void firstRunOpensTutorialThenMain() {
        assertEquals(TutorialActivity.class.getName(), start().getComponent().getClassName());
        // Clearing the first-run flag is what sends the next splash start to MainActivity.
        new AppSettings(RuntimeEnvironment.getApplication()).clearFirstRun();
        assertEquals(MainActivity.class.getName(), start().getComponent().getClassName());
    }
}
