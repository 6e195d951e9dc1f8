/*
 * Shows a three-page intro in a ViewPager, with a row of dots, a skip button and a next button.
 * onCreate goes straight to MainActivity when the first run has already been cleared, unless the
 * intent's action equals ACTION_TUTORIAL. The page listener redraws the dots and, on the last
 * page, relabels next as okay and hides skip. completeTutorial clears the first-run flag, which
 * SplashActivity checks to decide whether to open this screen.
 */
package com.syvolor.qrscanner.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvolor.qrscan.R;
import com.syvolor.qrscanner.StringDecryptor;
import com.syvolor.qrscanner.settings.AppSettings;

public class TutorialActivity extends AppCompatActivity {

    private static final String TAG = "TutorialActivity";
    /**
     * The action is TAG followed by a decrypted suffix. An intent must carry exactly this action
     * to replay the tutorial after the first run.
     */
    public static final String ACTION_TUTORIAL = TAG +
            StringDecryptor.decrypt("");

    private ViewPager viewPager;
    private TutorialPagerAdapter pagerAdapter;
    private LinearLayout dotsLayout;
    private TextView[] dots;
    private int[] layouts;
    private Button skipButton;
    private Button nextButton;
    private AppSettings prefs;

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        // When selected this method is triggered.
        @Override
        public void onPageSelected(int position) {
            updateDots(position);
            // With three layouts the last index is 2, which is the only page where skip is hidden.
            if (position == layouts.length - 1) {
                nextButton.setText(R.string.okay);
                skipButton.setVisibility(View.GONE);
            } else {
                nextButton.setText(R.string.next);
                skipButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {}

        @Override
        public void onPageScrollStateChanged(int arg0) {}
    };

    /**
     * Clearing the first-run flag first means later launches skip the tutorial.
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing MainActivity in the task.
     */
    private void completeTutorial() {
        prefs.clearFirstRun();
        Intent mainActivity = new Intent(TutorialActivity.this, MainActivity.class);
        mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainActivity);
        finish();
    }

    /**
     * Rebuilds every dot on each call. Both colour arrays are indexed by page, so each needs at
     * least layouts.length entries. For example, position 1 paints all three dots
     * colorsInactive[1] and then dot 1 colorsActive[1].
     */
    private void updateDots(int position) {
        dots = new TextView[layouts.length];

        int[] colorsActive = getResources().getIntArray(R.array.a);
        int[] colorsInactive = getResources().getIntArray(R.array.b);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml(
                    StringDecryptor.decrypt("")));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[position]);
            dotsLayout.addView(dots[i]);
        }

        // This guard avoids indexing an empty array when layouts has no pages.
        if (dots.length > 0)
            dots[position].setTextColor(colorsActive[position]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new AppSettings(this);

        Intent intent = getIntent();
        // Returning right after completeTutorial skips all the setup below, including
        // setContentView.
        if (!prefs.isFirstRun() && (intent == null || !ACTION_TUTORIAL.equals(intent.getAction()))) {
            completeTutorial();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = getWindow().getDecorView();
            // These flags let the layout extend under the status bar, and the transparent color
            // set later shows the pages through it.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.as);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        dotsLayout = (LinearLayout) findViewById(R.id.dotsLayout);
        skipButton = (Button) findViewById(R.id.btSkip);
        nextButton = (Button) findViewById(R.id.btNext);

        layouts = new int[]{
                R.layout.d6,
                R.layout.d7,
                R.layout.d8};

        // This has to run after layouts is assigned because it reads layouts.length. It draws the
        // first page's dots, since onPageSelected does not fire for the initial page.
        updateDots(0);
        // Transparent statusbar on API21+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        pagerAdapter = new TutorialPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeTutorial();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, on the last page (index 2) current becomes 3, which is not below 3,
                // so the tutorial completes instead of paging.
                int current = viewPager.getCurrentItem() + 1;
                if (current < layouts.length) {
                    // Move to next screen
                    viewPager.setCurrentItem(current);
                } else {
                    completeTutorial();
                }
            }
        });
    }

    /**
     * Inflates layouts[position] on demand and uses the inflated view itself as the page key. That
     * is why isViewFromObject compares identity and destroyItem casts the key back to a View and
     * removes it.
     */
    public final class TutorialPagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = getSystemService(LayoutInflater.class);
            View view = inflater.inflate(layouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }
}
