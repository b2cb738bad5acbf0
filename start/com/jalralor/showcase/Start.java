/*
 * Runs the app under Robolectric as a tool driven by system properties. It executes the SQL file
 * named by show against the show database and stores showKey and floorPlanDate. It then either
 * plays the search screen for the kind named by search, or prints the floor-plan screen using the
 * images folder. The search path types each text from texts and prints the rows and the no-results
 * line. It then taps the first row and prints either the group-chat result or the detail screen's
 * texts and the link its button opens.
 */
package com.jalralor.showcase;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalralor.showcase.db.DatabaseHelper;
import com.jalralor.showcase.floorplan.FloorPlanScreen;
import com.jalralor.showcase.obj.Attendee;
import com.jalralor.showcase.obj.Exhibitor;
import com.jalralor.showcase.obj.SessionObject;
import com.jalralor.showcase.obj.Speaker;
import com.jalralor.showcase.persistent.KeyKeeper;
import com.jalralor.showcase.ui1.search.SearchActivity;
import com.jalralor.showcase.ui1.search.SearchActivity.SearchActivityBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Starts the app with Robolectric as its host (see the README): loads a show SQL file into the
 * show database, sets the show's keys, then opens the search screen the way a calling screen does
 * and types the given texts, or plays the floor-plan screen's part. It prints what the app shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        // The file is read as UTF-8 into one string.
        String sql = new String(Files.readAllBytes(new File(System.getProperty("show")).toPath()), "UTF-8");
        // Whole lines starting with -- are removed, then the text is cut at each semicolon that
        // ends a line; a semicolon followed by other text on the same line does not split, and
        // blank pieces are skipped.
        for (String statement : sql.replaceAll("(?m)^--.*$", "").split(";\\s*(\\n|$)")) {
            if (!statement.trim().isEmpty()) {
                DatabaseHelper.getInstance(context).db.execSQL(statement);
            }
        }
        KeyKeeper.getInstance(context).setShowKey(System.getProperty("showKey"));
        // Both keys are stored before either screen reads them.
        KeyKeeper.getInstance(context).setFloorPlanDateTime(System.getProperty("floorPlanDate"));

        // The search property picks the screen; without it the floor plan is printed, with
        // examples/images as the default folder.
        if (System.getProperty("search") != null) {
            search(System.getProperty("search"));
        } else {
            FloorPlanScreen.print(context, new File(System.getProperty("images", "examples/images")));
        }
    }

    private void search(String type) throws Exception {
        // The items file holds a JSON array of the kind chosen below.
        String json = new String(Files.readAllBytes(new File(System.getProperty("items")).toPath()), "UTF-8");
        Gson gson = new Gson();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivityBuilder builder = new SearchActivityBuilder().setActivity(caller);
        switch (type) {
            case "session":
                builder.setSearchableSessions(gson.fromJson(json, new TypeToken<List<SessionObject>>() {}.getType()));
                break;
            case "speaker":
                builder.setSearchableSpeakers(gson.fromJson(json, new TypeToken<List<Speaker>>() {}.getType()));
                break;
            case "exhibitor":
                builder.setSearchableExhibitors(gson.fromJson(json, new TypeToken<List<Exhibitor>>() {}.getType()));
                break;
            case "attendee":
                builder.setSearchableAttendees(gson.fromJson(json, new TypeToken<List<Attendee>>() {}.getType()));
                break;
            default:
                // Any other kind stops the run before a screen is built.
                throw new IllegalArgumentException("-Dsearch takes session, speaker, exhibitor or attendee");
        }
        // Boolean.getBoolean is true only when the groupChat property equals true, ignoring case.
        builder.setNewGroupChat(Boolean.getBoolean("groupChat"));

        // The screen loads its list on a thread of its own: wait for the threads it starts.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        Activity screen = Robolectric.buildActivity(SearchActivity.class, builder.create()).setup().get();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread)) {
                thread.join(10000);
            }
        }

        ViewGroup list = screen.findViewById(R.id.search_rv);
        // Without texts one empty text is typed, since splitting an empty string gives a single
        // empty piece.
        for (String text : System.getProperty("texts", "").split("\\|")) {
            ((TextView) screen.findViewById(R.id.search_et)).setText(text);
            System.out.println("typed \"" + text + "\": " + list.getChildCount() + " rows");
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println("  " + texts(list.getChildAt(i)));
            }
            if (screen.findViewById(R.id.no_results_found_tv).getVisibility() == View.VISIBLE) {
                System.out.println("  " + ((TextView) screen.findViewById(R.id.no_results_found_tv)).getText());
            }
        }
        // With no rows left after the last text there is nothing to tap.
        if (list.getChildCount() == 0) {
            return;
        }
        System.out.println("tap on the first row");
        list.getChildAt(0).performClick();
        // Only a group-chat pick finishes the screen; otherwise the tap started a detail screen.
        if (screen.isFinishing()) {
            System.out.println("search screen closed with result " + shadowOf(screen).getResultCode()
                    + ", NEW_GROUP_CHAT_PARTICIPANT " + shadowOf(screen).getResultIntent().getStringExtra("NEW_GROUP_CHAT_PARTICIPANT"));
            return;
        }
        Intent opened = shadowOf(screen).getNextStartedActivity();
        // The started screen is built from the class named in the intent, whatever detail class it
        // is.
        Activity detail = Robolectric.buildActivity(
                Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup().get();
        System.out.println("opens " + detail.getClass().getSimpleName() + ":");
        // Continuation lines are indented to match the first.
        System.out.println("  " + texts(detail.findViewById(android.R.id.content)).replace("\n", "\n  "));
        Button linkButton = detail.findViewById(R.id.detail_link_button);
        // The button is tapped only when the detail screen shows it.
        if (linkButton.getVisibility() == View.VISIBLE) {
            linkButton.performClick();
            Intent link = shadowOf(detail).getNextStartedActivity();
            System.out.println("tap on \"" + linkButton.getText() + "\" opens " + link.getAction() + " " + link.getDataString());
        }
    }

    /** The texts of a view's visible text views, joined by " | ". */
    private static String texts(View view) {
        // Hidden views and their children add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // A Button is a TextView, so button labels are included.
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        // Children are walked depth first, and empty texts are skipped so no separator doubles.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) {
                texts.append(texts.length() == 0 ? "" : " | ").append(text);
            }
        }
        return texts.toString();
    }
}
