/*
 * Routes launches: it opens TutorialActivity while AppSettings reports a first run and
 * MainActivity otherwise, then finishes at once so it leaves no screen behind. It also posts
 * SdkInitializer.initDelayed to run three seconds later on a Handler created here.
 */
package com.syvolor.qrscanner.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.syvolor.qrscanner.settings.AppSettings;
import com.sdk.SdkInitializer;

public class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent startActivity  = null;
        AppSettings preferences = new AppSettings(this);
        if (preferences.isFirstRun()) {
            startActivity = new Intent(this, TutorialActivity.class);
        } else {
            startActivity = new Intent(this, MainActivity.class);
        }
        // The delayed call still runs after finish, because the posted Runnable keeps a reference
        // to this activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SdkInitializer.initDelayed(SplashActivity.this, SplashActivity.class);
            }
        }, 3 * 1000);
        startActivity(startActivity);
        finish();
    }
}
