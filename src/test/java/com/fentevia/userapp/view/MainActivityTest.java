/*
 * Drives MainActivity under Robolectric against ServerStub, a local HTTP server started before
 * each test. It holds two papers, requirement rows for users 7 and 8, and an uploads folder
 * containing crops.pdf. The static ServerUtility URLs are pointed at that server, and AsyncTask
 * background work goes to a paused executor, so settle decides when fetches run and when their
 * results reach the main thread. Row texts are read from laid-out list children.
 */
package com.fentevia.userapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fentevia.userapp.R;
import com.fentevia.userapp.helper.PrefManager;
import com.fentevia.userapp.helper.ServerUtility;
import com.fentevia.userapp.stub.ServerStub;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class MainActivityTest {
    @Rule
    public TemporaryFolder uploads = new TemporaryFolder();
    /**
     * Holds AsyncTask background work queued until runAll is called.
     */
    private final PausedExecutorService executor = new PausedExecutorService();
    private ServerStub server;

    @Before
    public void startServer() throws Exception {
        JSONArray papers = new JSONArray()
                .put(new JSONObject().put("title", "Deep Learning for Crops").put("year", "2019").put("domain", "AI").put("abstract", "Yield").put("link", "crops.pdf"))
                .put(new JSONObject().put("title", "Secure Cloud Storage").put("year", "2018").put("domain", "Cloud").put("abstract", "Keys").put("link", ""));
        JSONArray requirements = new JSONArray()
                .put(new JSONObject().put("user_id", "7").put("project_title", "Smart Farm").put("submitted_on", "2019-01-02")
                        .put("last_date", "2019-03-01").put("completed_on", "2019-02-20").put("status", "Done").put("mentor_id", "M1"))
                .put(new JSONObject().put("user_id", "8").put("project_title", "Other user's").put("status", "Open"));
        uploads.newFile("crops.pdf");
        server = new ServerStub(papers, requirements, uploads.getRoot());
        // These static fields must be set before any activity launches, because the fetches read
        // them when they run.
        ServerUtility.ServerURL = server.url();
        ServerUtility.ieeeURL = ServerUtility.ServerURL + "getpaperlist.php";
        ServerUtility.getRequirementDetailsURL = ServerUtility.ServerURL + "get_requirement_details.php";
        // Routes AsyncTask work to the paused executor. The reset in stopServer restores the
        // default for later tests.
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    @After
    public void stopServer() {
        server.stop();
        ShadowPausedAsyncTask.reset();
    }

    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The preferences are written before launch, so onCreate skips the intro and the request
     * carries this user id. Calling it twice in one test overwrites both values.
     */
    private MainActivity home(String userId) {
        PrefManager prefManager = new PrefManager(RuntimeEnvironment.getApplication());
        prefManager.setFirstTimeLaunch(false);
        prefManager.setUserID(userId);
        MainActivity activity = launch();
        settle();
        return activity;
    }

    /**
     * Runs the queued background fetches, then idles the main looper so their onPostExecute calls
     * fill the lists.
     */
    private void settle() {
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives a flat list in row order: for each row, the text of each id in turn. With two rows and
     * ids A and B it returns A0, B0, A1, B1.
     */
    private static List<String> texts(ListView list, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : ids) {
                texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void introSlidesShowOnFirstLaunchUntilTheButtonEndsThem() {
        MainActivity activity = launch();
        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        assertEquals(2, viewPager.getAdapter().getCount());
        // The ViewPager's first child is the first slide, which shows the slide_papers string.
        assertEquals(activity.getString(R.string.slide_papers), ((TextView) viewPager.getChildAt(0)).getText().toString());

        activity.findViewById(R.id.btnStart).performClick();
        assertNull(activity.findViewById(R.id.viewPager));
        assertNotNull(activity.findViewById(R.id.listPapers));

        // A fresh activity reads the flag saved by the click and goes straight to the home screen.
        MainActivity later = launch();
        assertNull(later.findViewById(R.id.viewPager));
        assertNotNull(later.findViewById(R.id.listPapers));
    }

    @Test
    public void paperListShowsEachPaperFromTheServer() {
        ListView papers = home("7").findViewById(R.id.listPapers);
        assertEquals(Arrays.asList("Deep Learning for Crops", "2019", "AI", "Yield", "Secure Cloud Storage", "2018", "Cloud", "Keys"),
                texts(papers, R.id.txtTitle, R.id.txtYear, R.id.txtDomain, R.id.txtAbstract));
    }

    @Test
    public void searchFindsTheTitleInAnyCase() throws Exception {
        MainActivity activity = home("7");
        ((EditText) activity.findViewById(R.id.txtSearch)).setText("cloud STORAGE");
        ListView papers = activity.findViewById(R.id.listPapers);
        // The filter works on its own worker thread, so this polls up to 100 times at 20 ms, about
        // 2 s, idling the looper until one row remains.
        for (int i = 0; i < 100 && papers.getAdapter().getCount() != 1; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle lets the list lay out the filtered row before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Secure Cloud Storage"), texts(papers, R.id.txtTitle));
    }

    @Test
    public void downloadIconEnqueuesThePapersFileAndNothingWithoutLink() {
        MainActivity activity = home("7");
        ListView papers = activity.findViewById(R.id.listPapers);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));

        papers.getChildAt(0).findViewById(R.id.btn_download).performClick();
        settle();
        assertEquals(1, downloads.getRequestCount());
        assertEquals(server.url() + "/uploads/crops.pdf", shadowOf(downloads.getRequest(0)).getUri().toString());

        papers.getChildAt(1).findViewById(R.id.btn_download).performClick();
        settle();
        // Clicking the paper with an empty link leaves the count at 1, so no request is enqueued.
        assertEquals(1, downloads.getRequestCount());
    }

    @Test
    public void requirementsShowOnlyTheStoredUsersRows() {
        ListView requirements = home("7").findViewById(R.id.listRequirements);
        assertEquals(Arrays.asList("Smart Farm", "2019-01-02", "2019-03-01", "2019-02-20", "Done", "M1"), texts(requirements,
                R.id.txtTitle, R.id.txtSubmittedOn, R.id.txtLastDate, R.id.txtLastUpdate, R.id.txtStatus, R.id.txtMentorId));

        // With an empty user id the server answers success 0, getRows returns an empty array and
        // the list stays empty.
        ListView none = home("").findViewById(R.id.listRequirements);
        assertEquals(0, none.getChildCount());
    }
}
