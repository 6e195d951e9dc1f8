/*
 * Lists the kinds of QR content that can be generated, taken from a string-array resource, shows
 * an ad banner, and opens the matching entry screen when a row is tapped. The click listener maps
 * each row position to one entry activity, so the order of the resource array must stay in step
 * with the position checks below.
 */
package com.syvolor.qrscanner.gen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.syvolor.qrscan.R;
import com.c.ads.AdManager;

public class QrGenerator extends AppCompatActivity     {
    ListView listView ;

    /**
     * Silences lint's restricted-API warning raised by the setDefaultDisplayHomeAsUpEnabled call
     * below.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aj);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        listView = (ListView)findViewById(R.id.list_view);
        String[] StringArray = this.getResources().getStringArray(R.array.d);
        // simple_list_item_1 renders each array string as a single text row.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, StringArray);
        listView.setAdapter(adapter);
        // The returned instance is discarded; the banner call is static and places the ad into the
        // adView container.
        AdManager.getInstance();
        AdManager.showBanner(this, (ViewGroup) findViewById(R.id.adView));



        // Click event for single list row
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Positions 0 to 10 each launch one activity. The checks are separate ifs, but
            // position holds one value, so at most one of them matches. A position above 10, such
            // as a twelfth row added to the array, does nothing.
            if (position==0){
                Intent ge = new Intent (QrGenerator.this, MailEnterActivity.class);
                startActivity(ge);
            }
            if (position==1){
                Intent ge = new Intent (QrGenerator.this, UrlEnterActivity.class);
                startActivity(ge);
            }
            if (position==2){
                Intent ge = new Intent (QrGenerator.this, TelEnterActivity.class);
                startActivity(ge);
            }
            if (position==3){
                Intent ge = new Intent (QrGenerator.this, SmsEnterActivity.class);
                startActivity(ge);
            }
            if (position==4){
                Intent ge = new Intent (QrGenerator.this, GeoLocationEnterActivity.class);
                startActivity(ge);
            }
            if (position==5){
                Intent ge = new Intent (QrGenerator.this, MeCardEnterActivity.class);
                startActivity(ge);
            }
            if (position==6){
                Intent ge = new Intent (QrGenerator.this, BizCardEnterActivity.class);
                startActivity(ge);
            }
            if (position==7){
                // Row 7 leads to MmsEnterActivity, which in turn starts MmsGnrActivity.
                Intent ge = new Intent (QrGenerator.this, MmsEnterActivity.class);
                startActivity(ge);
            }
            if (position==8){
                Intent ge = new Intent (QrGenerator.this, WifiEnterActivity.class);
                startActivity(ge);
            }
            if (position==9){
                Intent ge = new Intent (QrGenerator.this, VcardEnterActivity.class);
                startActivity(ge);
            }

            if (position==10){
                Intent ge = new Intent (QrGenerator.this, MarketEnterActivity.class);
                startActivity(ge);
            }

        }
    });
    }

}
