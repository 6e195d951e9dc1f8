/*
 * Shows one scanned code's text to the user. onCreate reads the text from the launching intent's
 * extras and, if the history preference allows it, adds it to the history database. It then sorts
 * the text into a ResultType with an ordered chain of pattern and prefix tests and puts the
 * matching ResultFragment subclass into the frame layout. The chosen fragment and the text are
 * kept in fields so the proceed button can pass the same text to that fragment's proceed method.
 * The options menu copies or shares the text read again from the extras, and the home item goes
 * back.
 */
package com.syvolor.qrscanner.act;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.syvolor.qrscan.R;
import com.syvolor.qrscanner.StringDecryptor;
import com.syvolor.qrscanner.history.HistoryDbHelper;
import com.syvolor.qrscanner.history.HistoryItem;
import com.syvolor.qrscanner.result.CalendarResultFragment;
import com.syvolor.qrscanner.result.ContactResultFragment;
import com.syvolor.qrscanner.result.EmailResultFragment;
import com.syvolor.qrscanner.result.GeoResultFragment;
import com.syvolor.qrscanner.result.IsbnResultFragment;
import com.syvolor.qrscanner.result.PhoneResultFragment;
import com.syvolor.qrscanner.result.ProductResultFragment;
import com.syvolor.qrscanner.result.ResultFragment;
import com.syvolor.qrscanner.result.ResultFragment.ResultFragmentListener;
import com.syvolor.qrscanner.result.ResultType;
import com.syvolor.qrscanner.result.SmsResultFragment;
import com.syvolor.qrscanner.result.UnknownResultFragment;
import com.syvolor.qrscanner.result.UrlResultFragment;
import com.syvolor.qrscanner.result.VCardResultFragment;
import com.syvolor.qrscanner.result.WebResultFragment;
import com.syvolor.qrscanner.result.WifiResultFragment;

import java.util.regex.Pattern;

/**
 * Activity dùng để hiển thị kết quả QR Code/Barcode trả về từ thư viện ZXing Barcode Scanner
 */

public class ResultActivity extends AppCompatActivity implements ResultFragmentListener {

    /**
     * Loại kết quả
     */
    private ResultType resultType;

    /**
     * Fragment hiển thị
     */
    private ResultFragment resultFragment;

    /**
     * Chuỗi kết quả
     */
    private String content;

    /**
     * Database để lưu lịch sử
     */
    HistoryDbHelper dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain activity_result_frame_layout, which is the container that
        // receives the fragment further down.
        setContentView(R.layout.al);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the up arrow is
        // only enabled when a bar exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        /**
         * Mở database
         */
        dbHelper = new HistoryDbHelper(this);

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The default of true means history is saved until the user turns the preference off.
        boolean saveHistory = prefs.getBoolean(StringDecryptor.decrypt(""), true);

        Intent intent = getIntent();
        // The activity needs to be launched with extras: getExtras returns null for an intent
        // without any, and the next line would then throw.
        Bundle extras = intent.getExtras();
        content = extras.getString(StringDecryptor.decrypt(""));
        // A second extra, read under a different decrypted key, serves as a fallback when the
        // first is absent.
        String previousContent = extras.getString(StringDecryptor.decrypt(""));

        // This local shadows the field, and it stays TEXT when both extras are null.
        ResultType resultType = ResultType.TEXT;

        /**
         * Lưu kết quả vào database
         */
        if (saveHistory && content != null) {
            HistoryItem item = new HistoryItem(content);
            // Only the content column is filled, so every other column of the row takes the
            // table's defaults.
            ContentValues values = new ContentValues();
            values.put(HistoryDbHelper.COLUMN_CONTENT, item.content);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.insert(HistoryDbHelper.TABLE_NAME, null, values);
            // The database is opened and closed around this single insert instead of being held
            // open for the life of the activity.
            db.close();
            resultType = detectResultType(content);
        } else if (!saveHistory && content != null) {
            resultType = detectResultType(content);
        } else if (previousContent != null) {
            content = previousContent;
            resultType = detectResultType(previousContent);
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Copying to the field makes the detected type available after onCreate returns.
        this.resultType = resultType;
        switch (resultType) {
            case EMAIL:
                resultFragment = new EmailResultFragment();
                break;
            case SMS:
                resultFragment = new SmsResultFragment();
                break;
            case PHONE:
                resultFragment = new PhoneResultFragment();
                break;
            case WEB_URL:
                resultFragment = new UrlResultFragment();
                break;
            case VCARD:
                resultFragment = new VCardResultFragment();
                break;
            case CALENDAR_OR_WIFI:
                resultFragment = new CalendarResultFragment();
                break;
            case PRODUCT:
                resultFragment = new ProductResultFragment();
                break;
            case ISBN:
                resultFragment = new IsbnResultFragment();
                break;
            case CONTACT:
                resultFragment = new ContactResultFragment();
                break;
            case TEL_URI:
                resultFragment = new WifiResultFragment();
                break;
            case HTTP_LINK:
                resultFragment = new WebResultFragment();
                break;
            case GEO:
                resultFragment = new GeoResultFragment();
                break;
            // TEXT has no case of its own, so plain text, and any type not listed above, gets
            // UnknownResultFragment.
            default:
                resultFragment = new UnknownResultFragment();
        }
        Bundle bundle = new Bundle();
        // The fragment gets its text through arguments under ARG_CONTENT. The value may be null
        // when neither extra was present.
        bundle.putString(ResultFragment.ARG_CONTENT, content);
        resultFragment.setArguments(bundle);
        resultFragment.title = resultType.title;
        // replace removes any fragment already in the frame before adding this one.
        ft.replace(R.id.activity_result_frame_layout, resultFragment);
        ft.commit();
    }

    /**
     * Only btnProceed is handled. It passes this activity and the stored content to whichever
     * fragment onCreate chose.
     */
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btnProceed:
                if (resultFragment != null)
                    resultFragment.proceed(this, content);
                break;
        }
    }

    /**
     * The first test that matches wins, so order decides overlaps. For example, a text accepted by
     * both isEmail and isWebUrl becomes EMAIL because isEmail runs first. Callers only pass
     * non-null text, because the prefix tests call startsWith on it.
     */
    private static ResultType detectResultType(String content) {
        if (isEmail(content)) {
            return ResultType.EMAIL;
        } else if (isSms(content)) {
            return ResultType.SMS;
        } else if (isPhone(content)) {
            return ResultType.PHONE;
        } else if (isWebUrl(content)) {
            return ResultType.WEB_URL;
        } else if (isVCard(content) || isMeCard(content)) {
            return ResultType.VCARD;
        } else if (isCalendarEvent(content) || isWifiConfig(content)) {
            return ResultType.CALENDAR_OR_WIFI;
        } else if (isProduct(content)) {
            return ResultType.PRODUCT;
        } else if (isIsbn(content)) {
            return ResultType.ISBN;
        } else if (isContact(content)) {
            return ResultType.CONTACT;
        } else if (isTelUri(content)) {
            return ResultType.TEL_URI;
        } else if (isHttpLink(content)) {
            return ResultType.HTTP_LINK;
        } else if (isGeo(content)) {
            return ResultType.GEO;
        } else {
            return ResultType.TEXT;
        }
    }

    /**
     * The pattern is compiled on every call and ignores case. matches() requires the whole text to
     * fit the pattern, not just a part of it.
     */
    private static boolean isEmail(CharSequence charSequence) {
        Pattern pattern = Pattern.compile(StringDecryptor.decrypt(""),
                Pattern.CASE_INSENSITIVE);
        return pattern.matcher(charSequence).matches();
    }

    private static boolean isPhone(String number) {
        Pattern pattern = Pattern.compile(StringDecryptor.decrypt(""),
                Pattern.CASE_INSENSITIVE);
        return pattern.matcher(number).matches();
    }

    /**
     * Prefix tests like this one are case-sensitive, unlike the CASE_INSENSITIVE pattern tests.
     */
    private static boolean isSms(String content) {
        return content.startsWith(StringDecryptor.decrypt(""));
    }

    private static boolean isGeo(String content) {
        return content.startsWith(StringDecryptor.decrypt(""));
    }

    private static boolean isWebUrl(String url) {
        // Patterns.WEB_URL is Android's built-in URL pattern, and here too the entire text must
        // match.
        return Patterns.WEB_URL.matcher(url).matches();
    }

    private static boolean isVCard(String content) {
        Pattern pattern = Pattern.compile(StringDecryptor.decrypt(""),
                Pattern.CASE_INSENSITIVE);
        return pattern.matcher(content).matches();
    }

    private static boolean isMeCard(String content) {
        Pattern pattern = Pattern.compile(StringDecryptor.decrypt(""),
                Pattern.CASE_INSENSITIVE);
        return pattern.matcher(content).matches();
    }

    private static boolean isCalendarEvent(String content) {
        Pattern pattern = Pattern.compile(StringDecryptor.decrypt(""),
                Pattern.CASE_INSENSITIVE);
        return pattern.matcher(content).matches();
    }

    private static boolean isWifiConfig(String content) {
        Pattern pattern = Pattern.compile(StringDecryptor.decrypt(""),
                Pattern.CASE_INSENSITIVE);
        return pattern.matcher(content).matches();
    }

    private static boolean isProduct(String content) {
        return content.startsWith(StringDecryptor.decrypt(""));
    }

    private static boolean isIsbn(String content) {
        return content.startsWith(StringDecryptor.decrypt(""));
    }

    private static boolean isContact(String content) {
        return content.startsWith(StringDecryptor.decrypt(""));
    }

    private static boolean isTelUri(String content) {
        return content.startsWith(StringDecryptor.decrypt(""));
    }

    private static boolean isHttpLink(String content) {
        return content.startsWith(StringDecryptor.decrypt(""));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.result, menu);
        // Returning true makes the inflated result menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The text is read again from the intent extras rather than from the content field.
        final String content = extras.getString(StringDecryptor.decrypt(""));
        switch (item.getItemId()) {
            case R.id.copy:
                ClipboardManager clipboard = getSystemService(ClipboardManager.class);
                // ClipData pairs a label, which comes from a decrypted string, with the plain text
                // being copied.
                ClipData clip = ClipData.newPlainText(StringDecryptor.decrypt(""), content);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(), R.string.content_copied,
                        Toast.LENGTH_SHORT).show();
                return true;
            case R.id.share:
                // The action, MIME type and extra key of the share intent all come from decrypted
                // strings. createChooser asks the user for a target each time.
                Intent share = new Intent(StringDecryptor.decrypt(""));
                share.setType(StringDecryptor.decrypt(""));
                share.putExtra(StringDecryptor.decrypt(""), content);
                startActivity(Intent.createChooser(share, getString(R.string.share_via)));
                return true;
            // This is the up arrow enabled in onCreate, and it behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
