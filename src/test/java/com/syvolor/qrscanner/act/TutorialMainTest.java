/*
 * Robolectric tests of the tutorial pager and the main menu. On a first run the splash screen
 * leads to the tutorial, which the user steps through with Next or ends with Skip. Either way the
 * tutorial then starts MainActivity, and a later splash start goes to MainActivity too. A separate
 * test checks that the main screen's two buttons open the scanner and the generator.
 */
package com.syvolor.qrscanner.act;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvolor.qrscan.R;
import com.syvolor.qrscanner.gen.QrGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TutorialMainTest {

    /**
     * Class name of the last activity that the given one started. getNextStartedActivity removes
     * that entry, and if nothing was started the call fails with a NullPointerException.
     */
    private static String next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Also asserts that the splash routed to the tutorial, so no test runs against MainActivity by
     * mistake.
     */
    private static TutorialActivity openTutorial() {
        Intent intent = shadowOf(Robolectric.setupActivity(SplashActivity.class)).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
    }

    @Test
    public void firstRunGoesThroughTheTutorialToMainAndNextStartGoesToMain() {
        TutorialActivity tutorial = openTutorial();
        ViewPager pager = tutorial.findViewById(R.id.viewPager);
        Button nextButton = tutorial.findViewById(R.id.btNext);
        LinearLayout dots = tutorial.findViewById(R.id.dotsLayout);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        // Colors read from R.array.a. On page i, dot i is expected to take entry i, and on page 0,
        // dot 1 is expected not to match entry 0.
        int[] active = tutorial.getResources().getIntArray(R.array.a);
        assertEquals(active[0], ((TextView) dots.getChildAt(0)).getCurrentTextColor());
        assertNotEquals(active[0], ((TextView) dots.getChildAt(1)).getCurrentTextColor());

        // Two clicks move from page 0 to page 2, the last of three, where Next reads okay and Skip
        // is hidden.
        nextButton.performClick();
        nextButton.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(tutorial.getString(R.string.okay), nextButton.getText().toString());
        assertEquals(View.GONE, tutorial.findViewById(R.id.btSkip).getVisibility());
        assertEquals(active[2], ((TextView) dots.getChildAt(2)).getCurrentTextColor());

        // On the last page Next finishes the tutorial, and the second splash start checks that the
        // first-run state was cleared.
        nextButton.performClick();
        assertEquals(MainActivity.class.getName(), next(tutorial));
        assertEquals(MainActivity.class.getName(), next(Robolectric.setupActivity(SplashActivity.class)));
    }

    @Test
    public void skipCompletesTheTutorial() {
        TutorialActivity tutorial = openTutorial();
        tutorial.findViewById(R.id.btSkip).performClick();
        assertEquals(MainActivity.class.getName(), next(tutorial));
        assertEquals(MainActivity.class.getName(), next(Robolectric.setupActivity(SplashActivity.class)));
    }

    @Test
    public void mainOpensScannerAndGenerator() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Each click starts one activity, and next reads and removes it, so the second check sees
        // only the generator start.
        main.findViewById(R.id.btnScan).performClick();
        assertEquals(ScannerActivity.class.getName(), next(main));
        main.findViewById(R.id.btnCreate).performClick();
        assertEquals(QrGenerator.class.getName(), next(main));
    }
}
