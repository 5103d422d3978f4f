/*
 * Shows intro slides on first launch, then a home screen with a searchable paper list and the
 * user's requirement list, both filled from the server. onCreate reads the first-launch flag from
 * PrefManager: a returning user goes straight to showHome, while a new user reaches it through the
 * Start button, which first clears the flag. showHome builds both adapters and starts two
 * AsyncTasks. Each task calls getRows in the background for a JSON array, then on the main thread
 * turns every row into a model object and adds it to its adapter.
 */
package com.fentevia.userapp.view;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.fentevia.userapp.R;
import com.fentevia.userapp.adapter.IEEEAdapter;
import com.fentevia.userapp.adapter.MpagerAdapter;
import com.fentevia.userapp.adapter.RequirementAdapter;
import com.fentevia.userapp.helper.PrefManager;
import com.fentevia.userapp.helper.ServerUtility;
import com.fentevia.userapp.model.IEEEInfo;
import com.fentevia.userapp.model.RequirementInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

public class MainActivity extends Activity {
    private PrefManager prefManager;
    /**
     * Passed to IEEEAdapter in showHome. GetPapers appends rows to this list and then calls
     * notifyDataSetChanged on that adapter.
     */
    private ArrayList<IEEEInfo> ieeeInfoArrayList = new ArrayList<>();
    private IEEEAdapter ieeeAdapter;
    private RequirementAdapter requirementAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = new PrefManager(this);
        // A stored flag of false means the intro was finished earlier. The intro layout is then
        // never inflated, and the return stops the listener setup below from running.
        if (!prefManager.isFirstTimeLaunch()) {
            showHome();
            return;
        }
        setContentView(R.layout.activity_intro);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new MpagerAdapter(new int[]{R.layout.slide_papers, R.layout.slide_requirements}, this));
        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored before the screen switches, so any later launch skips the
                // intro even if this one ends right after.
                prefManager.setFirstTimeLaunch(false);
                showHome();
            }
        });
    }

    /**
     * Replaces the content view, so intro views such as the ViewPager are gone afterwards. The
     * fetches start last because their onPostExecute writes into the adapters created here.
     */
    private void showHome() {
        setContentView(R.layout.activity_main);
        ieeeAdapter = new IEEEAdapter(this, ieeeInfoArrayList);
        ((ListView) findViewById(R.id.listPapers)).setAdapter(ieeeAdapter);
        requirementAdapter = new RequirementAdapter(this, R.layout.single_requirement);
        ((ListView) findViewById(R.id.listRequirements)).setAdapter(requirementAdapter);
        ((EditText) findViewById(R.id.txtSearch)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change passes the whole current text to the paper adapter's filter. The
                // requirement list has no search.
                ieeeAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The two fetches are independent and may finish in either order, and each fills only its
        // own list.
        new GetPapers().execute();
        new GetRequirements().execute();
    }

    // The rows under key of the server's answer at url; none when it answers success 0 or can't be read.
    private static JSONArray getRows(String url, String key) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token. An empty body becomes "", which JSONObject rejects by throwing,
            // and that ends in the empty array below.
            Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
            JSONObject json = new JSONObject(scanner.hasNext() ? scanner.next() : "");
            connection.disconnect();
            // Any success value other than 1 gives the empty array. A missing success key or a
            // missing key makes getInt or getJSONArray throw, which the catch turns into the empty
            // array.
            if (json.getInt(ServerUtility.TAG_SUCCESS) == 1) {
                return json.getJSONArray(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new JSONArray();
    }

    private class GetPapers extends AsyncTask<String, String, JSONArray> {
        @Override
        protected JSONArray doInBackground(String... strings) {
            return getRows(ServerUtility.ieeeURL, "papers");
        }

        @Override
        protected void onPostExecute(JSONArray rows) {
            // onPostExecute runs on the main thread, so the list and adapter are changed only
            // there. An empty array from getRows adds nothing.
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.optJSONObject(i);
                // optString gives "" for an absent key, so a missing field shows blank. The JSON
                // key abstract fills the abstract_ field.
                ieeeInfoArrayList.add(new IEEEInfo(row.optString("title"), row.optString("year"), row.optString("domain"),
                        row.optString("abstract"), row.optString("link")));
            }
            ieeeAdapter.notifyDataSetChanged();
        }
    }

    private class GetRequirements extends AsyncTask<String, String, JSONArray> {
        @Override
        protected JSONArray doInBackground(String... strings) {
            // appendQueryParameter percent-encodes the stored id: 7 gives ?user_id=7, and an empty
            // id still sends user_id= with no value.
            return getRows(Uri.parse(ServerUtility.getRequirementDetailsURL).buildUpon()
                    .appendQueryParameter("user_id", prefManager.getUserID()).toString(), "requirements");
        }

        @Override
        protected void onPostExecute(JSONArray rows) {
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.optJSONObject(i);
                requirementAdapter.add(new RequirementInfo(row.optString("project_title"), row.optString("submitted_on"),
                        row.optString("last_date"), row.optString("completed_on"), row.optString("status"), row.optString("mentor_id")));
            }
            requirementAdapter.notifyDataSetChanged();
        }
    }
}
