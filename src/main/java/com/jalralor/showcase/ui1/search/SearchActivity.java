/*
 * Runs one search screen for speakers, attendees, exhibitors or sessions, chosen by the
 * EXTRA_CLASS_TYPE string in the launching intent. SearchActivityBuilder is the launch side: it
 * writes the list to search as Gson JSON into a file for that type and puts the class type, and
 * optionally the group chat flag, in the intent. onCreate reads the type and calls one
 * createSearchUiFor* method, which sets the matching adapter, loads that file on a background
 * thread and adds a TextWatcher that filters on every keystroke. Speakers, attendees and
 * exhibitors are matched by prefix through a search index, and sessions by substring scan of a
 * volatile list.
 */
package com.jalralor.showcase.ui1.search;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalralor.showcase.R;
import com.jalralor.showcase.db.DatabaseHelper;
import com.jalralor.showcase.floorplan.CustomBoothLabels;
import com.jalralor.showcase.obj.Attendee;
import com.jalralor.showcase.obj.Exhibitor;
import com.jalralor.showcase.obj.HomeItem;
import com.jalralor.showcase.obj.SessionObject;
import com.jalralor.showcase.obj.Speaker;
import com.jalralor.showcase.persistent.Theme;
import com.jalralor.showcase.querylibrary.QueryLibrary;
import com.jalralor.showcase.ui1.exhibitor.v6ExhibitorAdapter;
import com.jalralor.showcase.ui1.individual.attendee.v6AttendeeAdapter;
import com.jalralor.showcase.ui1.individual.speaker.v6SpeakerAdapter;
import com.jalralor.showcase.ui1.session.SessionAdapter;
import com.jalralor.showcase.utils.ActivityUtils;
import com.jalralor.showcase.utils.DiskStorageUtilsKt;
import com.jalralor.showcase.utils.StatusBarUtilsKt;
import com.jalralor.showcase.utils.ToolBarUtilsKt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * SearchActivity is used by any implementer looking for a universal search activity
 * across all applicable search needs. It allows for setting UI and forwarding to detail
 * activities for all/most implementations.
 *
 * @see SearchActivityBuilder
 * @see AttendeeSearchIndex
 * @see ExhibitorSearchIndex
 * @see SpeakerSearchIndex
 */
public class SearchActivity extends AppCompatActivity {

    /**
     * This must be set for all uses.
     * Defines an extra with type, in this case, extra class type.
     * Must be one the following:
     * CLASS_TYPE_SPEAKER
     * CLASS_TYPE_ATTENDEE
     * CLASS_TYPE_EXHIBITOR
     * CLASS_TYPE_SESSION
     */
    public static final String EXTRA_CLASS_TYPE = "EXTRA_CLASS_TYPE";

    /**
     * Views looked up once in onCreate and used by every TextWatcher, which toggles the no-results
     * label and swaps adapter data.
     */
    private TextView noSearchResultsFoundTV;
    private TextInputEditText searchText;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    private Thread attendeeSearchThread = null;
    private boolean progressBarVisible = false;
    /**
     * Set from the builder's group chat extra; when true, tapping an attendee returns it to the
     * caller instead of opening its detail screen.
     */
    private boolean newGroupChat = false;

    /**
     * Replaced by the session loading thread and read by the session TextWatcher on the UI thread;
     * volatile makes the new reference visible there. Until the load finishes it is empty, so
     * early typing in session mode matches nothing.
     */
    private volatile List<SessionObject> searchableSessions = new ArrayList<>();
    private Thread mostRecentThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Orientation and status bar colour are applied before the toolbar is set up, using the
        // theme's top colour.
        ActivityUtils.setOrientation(this);
        StatusBarUtilsKt.setTransparentStatusBar(this, Theme.getInstance(this).getThemeColorTop());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ToolBarUtilsKt.setToolBarForDetail(getSupportActionBar(), this, -1);

        searchText = findViewById(R.id.search_et);
        recyclerView = findViewById(R.id.search_rv);
        noSearchResultsFoundTV = findViewById(R.id.no_results_found_tv);
        progressBar = findViewById(R.id.attendee_search_progress_bar);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Draws a vertical-list divider between result rows; it is added once, whichever type is
        // searched.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        Intent intent = getIntent();
        // Without the type there is no adapter or watcher to install, so the screen closes at once
        // and nothing below runs.
        if (!intent.hasExtra(EXTRA_CLASS_TYPE)) {
            //This is the only required extra; without it, finish this activity.
            finish();
            return;
        }

        // The flag defaults to false, and only the attendee click callback reads it.
        if(intent.hasExtra(SearchActivityBuilder.EXTRA_NEW_GROUP_CHAT)){
            this.newGroupChat = intent.getBooleanExtra(SearchActivityBuilder.EXTRA_NEW_GROUP_CHAT, false);
        }

        String classType = intent.getStringExtra(EXTRA_CLASS_TYPE);
        if (classType != null) {
            // Each case installs its own adapter and TextWatcher. A type string matching none of
            // the four constants leaves the list with no adapter, and typing then has no effect.
            switch (classType){
                case SearchActivityBuilder.CLASS_TYPE_SPEAKER:
                    createSearchUiForSpeakers(intent);
                    break;
                case SearchActivityBuilder.CLASS_TYPE_ATTENDEE:
                    createSearchUiForAttendees(intent);
                    break;
                case SearchActivityBuilder.CLASS_TYPE_EXHIBITOR:
                    createSearchUiForExhibitors(intent);
                    break;
                case SearchActivityBuilder.CLASS_TYPE_SESSION:
                    createSearchUiForSessions(intent);
                    break;
            }
        }

        // The field is enabled and focused last, after the watcher is attached, so the first
        // character typed already triggers a search.
        searchText.setEnabled(true);
        searchText.setFocusableInTouchMode(true);
        searchText.setFocusable(true);
        searchText.requestFocus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow behaves like the back button; super still runs afterwards and its
        // return value is passed on.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the attendee adapter and click handling, fills an AttendeeSearchIndex on a worker
     * thread from the builder's attendee file, and filters by prefix as the text changes. The
     * intent parameter is not read.
     */
    private void createSearchUiForAttendees(Intent intent) {
        v6AttendeeAdapter v6AttendeeAdapter = new v6AttendeeAdapter(this);
        v6AttendeeAdapter.setClickCallBack(new v6AttendeeAdapter.ClickCallBack() {
            @Override
            public void onItemClick(Attendee attendee) {
                if (newGroupChat) {
                    // In group chat mode the chosen attendee goes back as Gson JSON under the
                    // NEW_GROUP_CHAT_PARTICIPANT extra with RESULT_OK, and the screen closes.
                    String serializedAttendee = new Gson().toJson(attendee);
                    Intent intent = new Intent();
                    intent.putExtra("NEW_GROUP_CHAT_PARTICIPANT", serializedAttendee);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    attendee.openDetailActivity(SearchActivity.this);
                }
            }

            @Override
            public void onRemoveItemClick(Attendee attendee) {

            }
        });
        recyclerView.setAdapter(v6AttendeeAdapter);

        final AttendeeSearchIndex attendeeSearchIndex = new AttendeeSearchIndex();

        // Reading and parsing the file happens off the UI thread; the watcher below queries the
        // same index object the thread fills.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                List<Attendee> attendees = SearchActivityBuilder.getSearchableAttendees(SearchActivity.this);
                attendeeSearchIndex.refreshSearchIndex(attendees);
            }
        });
        thread.start();

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The label is hidden first on every change and shown again only when a non-empty
                // query matches nothing.
                if (noSearchResultsFoundTV.getVisibility() == View.VISIBLE) {
                    noSearchResultsFoundTV.setVisibility(View.GONE);
                }

                // Lowercased and trimmed, so for example "  Ann " becomes "ann" before the prefix
                // lookup.
                String filter = s.toString().toLowerCase().trim();

                if (!TextUtils.isEmpty(filter)) {
                    List<Attendee> attendees = attendeeSearchIndex.searchPrefix(filter);
                    if (attendees.size() > 0) {
                        v6AttendeeAdapter.updateData(attendees);
                    } else {
                        // Passing null clears the list; the same call is used for a cleared field,
                        // but only a non-empty query with no match shows the label.
                        v6AttendeeAdapter.updateData(null);
                        noSearchResultsFoundTV.setVisibility(View.VISIBLE);
                    }
                } else {
                    v6AttendeeAdapter.updateData(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Finds the home item for net code 39 and, if it has a key id, runs the filter key query for
     * the attendee list. Returns "" when there is no item or key id. Otherwise every row is
     * visited and only the last row's section_text1 survives, so the result is null when there are
     * no rows or the query throws.
     */
    private String subRoutineFindFilterKeys() {

        String keyId = "";
        HomeItem homeItem = HomeItem.getHomeItemByNetCodeFromDb(getApplicationContext(), 39);
        boolean netCodeHasKeyId = homeItem != null && homeItem.getKeyId() != null;
        if(netCodeHasKeyId){
            keyId = homeItem.getKeyId();
        }else{
            return "";
        }
        String query = QueryLibrary.ShowDb.with(getApplicationContext()).findFilterKeysForAttendeeList(keyId);

        String filterKeyString = null;

        Cursor cursor = null;
        try {
            cursor = DatabaseHelper.getInstance(getApplicationContext()).db.rawQuery(query, null);
            if (cursor != null) {
                if(cursor.getCount()>0){
                    if(cursor.moveToFirst()){
                        do{
                            filterKeyString = cursor.getString(cursor.getColumnIndex("section_text1"));
                        }while (cursor.moveToNext());
                    }
                }
            }
        } catch (Exception e) {
            // Any query error is printed and swallowed; the cursor is still closed in finally.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return filterKeyString;
    }

    /**
     * Turns a quoted, comma-separated string into a list of values. For example "'a', \"b\" ,c"
     * loses its quotes to give "a, b ,c", then splits on commas and their surrounding spaces into
     * [a, b, c]. Text without a comma comes back as a one-element list, and null or empty text as
     * an empty list.
     */
    private List<String> selfCorrect(String text) {
        List<String> list = new ArrayList<>();
        String tagless;

        if(TextUtils.isEmpty(text)){
            return list;
        }

        //Strip quote characters before splitting.
        tagless = text.replace("'", "");
        tagless = tagless.replace("\"", "");

        if(tagless.contains(",")){
            // Arrays.asList gives a fixed-size list, unlike the ArrayList returned in the other
            // branches. String.split also drops trailing empty pieces, so "a,b," yields [a, b].
            list = Arrays.asList(tagless.split("\\s*,\\s*"));
        }else{
            list.add(tagless);
        }

        return list;
    }


    /**
     * Same flow as attendees, using ExhibitorSearchIndex and the exhibitor file. Whether booth
     * groups are shown is decided once, up front, and handed to the adapter.
     */
    private void createSearchUiForExhibitors(Intent intent) {
        boolean showBoothGroup = new CustomBoothLabels(getApplicationContext()).shouldDisplayBoothGroup();
        v6ExhibitorAdapter v6ExhibitorAdapter = new v6ExhibitorAdapter(this, showBoothGroup);
        v6ExhibitorAdapter.setOnItemClickCallBack(new v6ExhibitorAdapter.onItemClickCallBack() {
            @Override
            public void onItemClick(Exhibitor exhibitor) {
                // Every tap opens the exhibitor detail screen; there is no group chat branch here.
                exhibitor.openDetailActivity(SearchActivity.this);
            }
        });
        recyclerView.setAdapter(v6ExhibitorAdapter);

        final ExhibitorSearchIndex exhibitorSearchIndex = new ExhibitorSearchIndex();

        // Loads and indexes exhibitors off the UI thread; the watcher below queries the same index
        // object.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                List<Exhibitor> exhibitors = SearchActivityBuilder.getSearchableExhibitors(SearchActivity.this);
                exhibitorSearchIndex.refreshSearchIndex(exhibitors);
            }
        });
        thread.start();

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (noSearchResultsFoundTV.getVisibility() == View.VISIBLE) {
                    noSearchResultsFoundTV.setVisibility(View.GONE);
                }

                String filter = s.toString().toLowerCase().trim();

                if (!TextUtils.isEmpty(filter)) {
                    // Prefix search on the lowercased, trimmed query; an empty result clears the
                    // list and shows the label.
                    List<Exhibitor> exhibitors = exhibitorSearchIndex.searchPrefix(filter);
                    if (exhibitors.size() > 0) {
                        v6ExhibitorAdapter.updateData(exhibitors);
                    } else {
                        v6ExhibitorAdapter.updateData(null);
                        noSearchResultsFoundTV.setVisibility(View.VISIBLE);
                    }
                } else {
                    v6ExhibitorAdapter.updateData(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Same flow for speakers, using SpeakerSearchIndex and the speaker file; a tap always opens
     * the speaker's detail screen.
     */
    private void createSearchUiForSpeakers(Intent intent) {
        v6SpeakerAdapter v6SpeakerAdapter = new v6SpeakerAdapter(this);
        v6SpeakerAdapter.setOnItemClickCallBack(new v6SpeakerAdapter.onItemClickCallBack() {
            @Override
            public void onItemClick(Speaker speaker) {
                speaker.openDetailActivity(SearchActivity.this);
            }
        });
        recyclerView.setAdapter(v6SpeakerAdapter);

        final SpeakerSearchIndex speakerSearchIndex = new SpeakerSearchIndex();

        // Loads and indexes speakers off the UI thread; the watcher below queries the same index
        // object.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                List<Speaker> speakers = SearchActivityBuilder.getSearchableSpeakers(SearchActivity.this);
                speakerSearchIndex.refreshSearchIndex(speakers);
            }
        });
        thread.start();

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (noSearchResultsFoundTV.getVisibility() == View.VISIBLE) {
                    noSearchResultsFoundTV.setVisibility(View.GONE);
                }

                String filter = s.toString().toLowerCase().trim();

                if (!TextUtils.isEmpty(filter)) {
                    // Prefix search on the lowercased, trimmed query; an empty result clears the
                    // list and shows the label.
                    List<Speaker> speakers = speakerSearchIndex.searchPrefix(filter);
                    if (speakers.size() > 0) {
                        v6SpeakerAdapter.updateData(speakers);
                    } else {
                        v6SpeakerAdapter.updateData(null);
                        noSearchResultsFoundTV.setVisibility(View.VISIBLE);
                    }
                } else {
                    v6SpeakerAdapter.updateData(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sessions use no index: the worker thread only swaps the loaded list into searchableSessions,
     * and each keystroke scans that whole list.
     */
    private void createSearchUiForSessions(Intent intent) {
        final SessionAdapter sessionAdapter = new SessionAdapter(this, -1);
        sessionAdapter.setOnItemClickCallBack(new SessionAdapter.onItemClickCallBack() {
            @Override
            public void onItemClick(SessionObject sessionObject) {
                sessionObject.openDetailActivity(SearchActivity.this);
            }
        });
        recyclerView.setAdapter(sessionAdapter);

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Assigning the volatile field publishes the parsed list to the UI thread in one
                // step.
                searchableSessions = SearchActivityBuilder.getSearchableSessions(SearchActivity.this);
            }
        });
        thread.start();

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (noSearchResultsFoundTV.getVisibility() == View.VISIBLE) {
                    noSearchResultsFoundTV.setVisibility(View.GONE);
                }

                // For example "  KEYNOTE " becomes "keynote", which then matches any session whose
                // title, code, venue, room, description or a keyword contains it anywhere, not
                // only at the start.
                String query = charSequence.toString().toLowerCase().trim();

                if (!TextUtils.isEmpty(query)) {
                    List<SessionObject> sessions = new ArrayList<>();
                    for (SessionObject sessionObject : searchableSessions) {
                        //Rules: All Strings/CharSequences should be validated and lowercase.
                        boolean titleContains = !TextUtils.isEmpty(sessionObject.getSessionTitle()) ? sessionObject.getSessionTitle().toLowerCase().contains(query) : false;
                        boolean codeContains = !TextUtils.isEmpty(sessionObject.getSessionCode()) ? sessionObject.getSessionCode().toLowerCase().contains(query) : false;
                        boolean venueContains = !TextUtils.isEmpty(sessionObject.getSessionVenue()) ? sessionObject.getSessionVenue().toLowerCase().contains(query) : false;
                        boolean roomContains = !TextUtils.isEmpty(sessionObject.getSessionRoom()) ? sessionObject.getSessionRoom().toLowerCase().contains(query) : false;
                        boolean descriptionContains = !TextUtils.isEmpty(sessionObject.getSessionDescription()) ? sessionObject.getSessionDescription().toLowerCase().contains(query) : false;
                        boolean keywordContains = false;
                        // Stops at the first keyword containing the query, since one match is
                        // enough to keep the session.
                        for (String keyword : sessionObject.getKeywordList()) {
                            if (keyword.toLowerCase().contains(query)) {
                                keywordContains = true;
                                break;
                            }
                        }

                        //Keep sessions matching any field.
                        if (titleContains || codeContains || venueContains || roomContains || descriptionContains || keywordContains) {
                            sessions.add(sessionObject);
                        }
                    }
                    if (sessions.size() > 0) {
                        // The adapter's second argument is always null in this screen; list order
                        // follows searchableSessions.
                        sessionAdapter.updateData(sessions, null);
                    } else {
                        sessionAdapter.updateData(null, null);
                        noSearchResultsFoundTV.setVisibility(View.VISIBLE);
                    }
                } else {
                    sessionAdapter.updateData(null, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Reads the booth group query and returns false only when the first row's section_text1
     * contains "hide_booth_groups". With no rows, or if the query throws, the default true is
     * returned. The exhibitor setup calls CustomBoothLabels for this decision instead.
     */
    private boolean shouldDisplayBoothGroup() {
        boolean showGroup = true;
        String query = QueryLibrary.ShowDb.with(getApplicationContext()).exhibitorBoothGroupAndEmailQuery();

        Cursor cursor = null;
        try {
            cursor = DatabaseHelper.getInstance(getApplicationContext()).db.rawQuery(query, null);
            if (cursor != null) {
                if(cursor.getCount() > 0){
                    if(cursor.moveToFirst()){
                        String subRoutineName = cursor.getString(cursor.getColumnIndex("section_text1"));
                        if(subRoutineName.contains("hide_booth_groups")){
                            showGroup = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return showGroup;
    }

    /**
     * Builds the launch intent. setActivity must come first, because it creates the intent and
     * Gson instance that every other setter uses. Each setSearchable* call writes its list to that
     * type's file and overwrites the class type extra, so the last one called picks the mode.
     * create() returns the same Intent instance each time.
     */
    public static class SearchActivityBuilder {

        /**
         * Private to the builder, but the enclosing activity can still read it, as Java allows for
         * nested classes.
         */
        private static final String EXTRA_NEW_GROUP_CHAT = "EXTRA_NEW_GROUP_CHAT";

        static final String CLASS_TYPE_SPEAKER = "CLASS_TYPE_SPEAKER";
        static final String CLASS_TYPE_ATTENDEE = "CLASS_TYPE_ATTENDEE";
        static final String CLASS_TYPE_EXHIBITOR = "CLASS_TYPE_EXHIBITOR";
        static final String CLASS_TYPE_SESSION = "CLASS_TYPE_SESSION";

        /**
         * One file name per type; a new setSearchable* call for a type replaces the list the next
         * search screen of that type will read.
         */
        static final String SEARCHABLE_SPEAKER_FILE = "SEARCHABLE_SPEAKER_FILE.txt";
        static final String SEARCHABLE_ATTENDEE_FILE = "SEARCHABLE_ATTENDEE_FILE.txt";
        static final String SEARCHABLE_EXHIBITOR_FILE = "SEARCHABLE_EXHIBITOR_FILE.txt";
        static final String SEARCHABLE_SESSION_FILE = "SEARCHABLE_SESSION_FILE.txt";

        private Gson gson;
        private Intent intent;
        private Activity activity;

        public SearchActivityBuilder setActivity(Activity activity){
            this.activity = activity;
            this.intent = new Intent(activity, SearchActivity.class);
            this.gson = new Gson();

            return this;
        }

        /**
         * The list travels through a file rather than the intent; only the type string goes in the
         * extras.
         */
        public SearchActivityBuilder setSearchableSessions(List<SessionObject> sessions) {
            intent.putExtra(EXTRA_CLASS_TYPE, CLASS_TYPE_SESSION);
            String toJson = gson.toJson(sessions);
            DiskStorageUtilsKt.writeToFile(SEARCHABLE_SESSION_FILE, toJson, activity);

            return this;
        }
        public SearchActivityBuilder setSearchableSpeakers(List<Speaker> speakers) {
            intent.putExtra(EXTRA_CLASS_TYPE, CLASS_TYPE_SPEAKER);
            String toJson = gson.toJson(speakers);
            DiskStorageUtilsKt.writeToFile(SEARCHABLE_SPEAKER_FILE, toJson, activity);

            return this;
        }

        public SearchActivityBuilder setSearchableExhibitors(List<Exhibitor> exhibitors) {
            intent.putExtra(EXTRA_CLASS_TYPE, CLASS_TYPE_EXHIBITOR);
            String toJson = gson.toJson(exhibitors);
            DiskStorageUtilsKt.writeToFile(SEARCHABLE_EXHIBITOR_FILE, toJson, activity);

            return this;
        }

        public SearchActivityBuilder setSearchableAttendees(List<Attendee> attendees) {
            intent.putExtra(EXTRA_CLASS_TYPE, CLASS_TYPE_ATTENDEE);
            String toJson = gson.toJson(attendees);
            DiskStorageUtilsKt.writeToFile(SEARCHABLE_ATTENDEE_FILE, toJson, activity);

            return this;
        }

        /**
         * The flag only changes behaviour in attendee mode, where the pick is returned as a
         * result, so the caller should launch the intent expecting a result.
         */
        public SearchActivityBuilder setNewGroupChat(boolean newGroupChat) {
            intent.putExtra(EXTRA_NEW_GROUP_CHAT, newGroupChat);

            return this;
        }

        public Intent create() {
            return intent;
        }

        /**
         * Reads back what setSearchableSessions wrote, using a TypeToken so Gson builds a List of
         * SessionObject rather than raw maps. The file is resolved through the application
         * context.
         */
        static List<SessionObject> getSearchableSessions(Activity activity){
            Gson gson = new Gson();
            Type type = new TypeToken<List<SessionObject>>() {}.getType();
            String text = DiskStorageUtilsKt.readFromFile(SEARCHABLE_SESSION_FILE, activity.getApplicationContext());
            return gson.fromJson(text, type);
        }

        /**
         * Counterpart of setSearchableSpeakers, read on the speaker loading thread; unlike the
         * others it is public.
         */
        public static List<Speaker> getSearchableSpeakers(Activity activity) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Speaker>>() {}.getType();
            String text = DiskStorageUtilsKt.readFromFile(SEARCHABLE_SPEAKER_FILE, activity.getApplicationContext());
            return gson.fromJson(text, type);
        }

        /**
         * Counterpart of setSearchableExhibitors, read on the exhibitor loading thread.
         */
        static List<Exhibitor> getSearchableExhibitors(Activity activity){
            Gson gson = new Gson();
            Type type = new TypeToken<List<Exhibitor>>() {}.getType();
            String text = DiskStorageUtilsKt.readFromFile(SEARCHABLE_EXHIBITOR_FILE, activity.getApplicationContext());
            return gson.fromJson(text, type);
        }

        /**
         * Counterpart of setSearchableAttendees, read on the attendee loading thread before the
         * index is refreshed.
         */
        static List<Attendee> getSearchableAttendees(Activity activity) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Attendee>>() {}.getType();
            String text = DiskStorageUtilsKt.readFromFile(SEARCHABLE_ATTENDEE_FILE, activity.getApplicationContext());
            return gson.fromJson(text, type);
        }

        //The hint is currently ignored.
        public SearchActivityBuilder setHint(String hint) {
            // Returns the builder unchanged so calls can still be chained.
            return this;
        }
    }
}
