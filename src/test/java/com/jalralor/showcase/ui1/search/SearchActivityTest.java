/*
 * Drives SearchActivity the way a calling screen does. A builder puts sessions, speakers,
 * exhibitors or attendees into an intent, the screen is started and its loader thread awaited,
 * then text is typed and the rows are read back as title|subtitle. The tests cover which fields
 * each kind matches, the no-results line, and the booth group line that a setup row can hide. They
 * also cover tapping a row, which opens the detail screen or, for a group-chat pick, finishes with
 * the attendee as the result, and closing when the class type is missing or the home arrow is
 * tapped.
 */
package com.jalralor.showcase.ui1.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalralor.showcase.R;
import com.jalralor.showcase.ShowTest;
import com.jalralor.showcase.obj.Attendee;
import com.jalralor.showcase.obj.Exhibitor;
import com.jalralor.showcase.obj.SessionObject;
import com.jalralor.showcase.obj.Speaker;
import com.jalralor.showcase.ui1.detail.DetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.UnaryOperator;

public class SearchActivityTest extends ShowTest {

    private SearchActivity activity;

    private static <T> List<T> items(String json, TypeToken<List<T>> type) {
        // The TypeToken keeps the element type, so Gson builds SessionObject, Speaker or other
        // items rather than maps.
        return new Gson().fromJson(json, type.getType());
    }

    /** Opens the screen the way a calling screen does, and waits for its index to load. */
    private void launch(UnaryOperator<SearchActivity.SearchActivityBuilder> searchable) throws InterruptedException {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = searchable.apply(new SearchActivity.SearchActivityBuilder().setActivity(caller)).create();
        // Threads alive before setup are noted; each new one is joined for up to ten seconds, so
        // typing afterwards searches a loaded index.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread)) {
                thread.join(10000);
            }
        }
    }

    /** Types the text and gives the rows' titles and subtitles as "title|subtitle". */
    private List<String> type(String text) {
        TextView field = activity.findViewById(R.id.search_et);
        // The list is read right after setText, so the search must have updated it by then.
        field.setText(text);
        ViewGroup list = activity.findViewById(R.id.search_rv);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.row_title_tv)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.row_subtitle_tv)).getText());
        }
        return rows;
    }

    private boolean noResultsShown() {
        return activity.findViewById(R.id.no_results_found_tv).getVisibility() == View.VISIBLE;
    }

    /** Taps the first row and gives the detail screen's title that it opens. */
    private String tapFirstRow() {
        ((ViewGroup) activity.findViewById(R.id.search_rv)).getChildAt(0).performClick();
        // A tap starts an intent for DetailActivity; building it shows which item was opened
        // through its title.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(DetailActivity.class, opened).setup().get();
        return ((TextView) detail.findViewById(R.id.detail_title_tv)).getText().toString();
    }

    @Test
    public void sessionSearchKeepsSessionsWithTheTextInAnyField() throws Exception {
        // Each session holds the text in a different field; G's null keyword list must neither
        // match nor fail.
        List<SessionObject> sessions = items("[{sessionTitle:'Zeta talk'}, {sessionTitle:'B', sessionCode:'ZETA-2'},"
                + "{sessionTitle:'C', sessionVenue:'Zeta Hall'}, {sessionTitle:'D', sessionRoom:'Zeta room'},"
                + "{sessionTitle:'E', sessionDescription:'about zeta'}, {sessionTitle:'F', keywordList:['zetas']},"
                + "{sessionTitle:'G', keywordList:null}]", new TypeToken<List<SessionObject>>() {});
        launch(builder -> builder.setSearchableSessions(sessions));

        // The spaces are trimmed and matching ignores case inside any field; the subtitle shows
        // code, venue or room, or nothing.
        assertEquals(Arrays.asList("Zeta talk|", "B|ZETA-2", "C|Zeta Hall", "D|Zeta room", "E|", "F|"), type(" ETA "));
        assertEquals("Zeta talk", tapFirstRow());
    }

    @Test
    public void noResultsLineShowsUntilTheTextChangesAndEmptyTextClearsTheList() throws Exception {
        List<SessionObject> sessions = items("[{sessionTitle:'Keynote'}]", new TypeToken<List<SessionObject>>() {});
        launch(builder -> builder.setSearchableSessions(sessions));

        // The no-results line appears only after text that matches nothing; whitespace-only text
        // clears the list and hides the line again.
        assertEquals(List.of(), type("zzz"));
        assertTrue(noResultsShown());
        assertEquals(List.of("Keynote|"), type("key"));
        assertFalse(noResultsShown());
        assertEquals(List.of(), type("  "));
        assertFalse(noResultsShown());
    }

    @Test
    public void speakerSearchFindsByTheStartOfANameOrCompanyWord() throws Exception {
        List<Speaker> speakers = items("[{firstName:'Ann', lastName:'Smith', company:'Acme'},"
                + "{firstName:'Bob', lastName:'Jones', company:'Smithers Ltd'}, {firstName:'Mia', lastName:'Blacksmith'}]",
                new TypeToken<List<Speaker>>() {});
        launch(builder -> builder.setSearchableSpeakers(speakers));

        // Matching is by word start, so Blacksmith does not match Smi; the company word Smithers
        // does.
        assertEquals(List.of("Ann Smith|Acme", "Bob Jones|Smithers Ltd"), type("Smi"));
        // Each typed word must start a word of the speaker, so ann sm leaves only Ann Smith.
        assertEquals(List.of("Ann Smith|Acme"), type("ann sm"));
        assertEquals("Ann Smith", tapFirstRow());
    }

    private List<Integer> exhibitorGroupVisibility() throws Exception {
        List<Exhibitor> exhibitors = items("[{name:'Acme Tools', boothNumber:'A12', boothGroup:'Hall A'},"
                + "{name:'Tooling Co', boothNumber:'B7'}, {name:'Zed', boothNumber:'T1'}]", new TypeToken<List<Exhibitor>>() {});
        launch(builder -> builder.setSearchableExhibitors(exhibitors));
        // Zed matches through its booth number T1, and the booth number is the subtitle.
        assertEquals(List.of("Acme Tools|A12", "Tooling Co|B7", "Zed|T1"), type("t"));
        ViewGroup list = activity.findViewById(R.id.search_rv);
        List<Integer> visibility = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only a row whose exhibitor has a boothGroup shows the group line; the others are
            // GONE.
            visibility.add(list.getChildAt(i).findViewById(R.id.row_group_tv).getVisibility());
        }
        assertEquals("Acme Tools", tapFirstRow());
        return visibility;
    }

    @Test
    public void exhibitorRowsShowTheBoothGroupUnlessTheSetupHidesIt() throws Exception {
        assertEquals(List.of(View.VISIBLE, View.GONE, View.GONE), exhibitorGroupVisibility());
    }

    @Test
    public void exhibitorRowsHideBoothGroupsWhenTheSetupSaysSo() throws Exception {
        // A setup row whose section_text1 list includes hide_booth_groups hides the group line on
        // every row.
        row("frm_mast", "type", 316, "sub_type", 2, "section_text1", "show_email,hide_booth_groups");
        assertEquals(List.of(View.GONE, View.GONE, View.GONE), exhibitorGroupVisibility());
    }

    private static final String ATTENDEES = "[{keyId:'A1', firstName:'Lee', lastName:'Park', company:'Orbit'},"
            + "{keyId:'A2', firstName:'Kim', lastName:'Lee'}]";

    @Test
    public void attendeeSearchOpensTheAttendee() throws Exception {
        List<Attendee> attendees = items(ATTENDEES, new TypeToken<List<Attendee>>() {});
        launch(builder -> builder.setSearchableAttendees(attendees));

        assertEquals(List.of("Lee Park|Orbit", "Kim Lee|"), type("lee"));
        assertEquals("Lee Park", tapFirstRow());
    }

    @Test
    public void theIndexFindsNothingUntilLoadedThenEachItemOnce() {
        AttendeeSearchIndex index = new AttendeeSearchIndex();
        // Before refreshSearchIndex loads items, any search gives an empty list.
        assertEquals(List.of(), index.searchPrefix("lee"));
        index.refreshSearchIndex(items(ATTENDEES, new TypeToken<List<Attendee>>() {}));
        // A1 (first name Lee) and A2 (last name Lee) come back once each.
        assertEquals(2, index.searchPrefix("lee").size());
        assertEquals("Lee Park", index.searchPrefix("lee park").get(0).getFullName());
        // ark is inside Park but starts no word, so nothing matches.
        assertEquals(List.of(), index.searchPrefix("ark"));
    }

    @Test
    public void groupChatPickReturnsTheAttendee() throws Exception {
        List<Attendee> attendees = items(ATTENDEES, new TypeToken<List<Attendee>>() {});
        // setNewGroupChat makes a tap pick the attendee instead of opening details.
        launch(builder -> builder.setSearchableAttendees(attendees).setNewGroupChat(true));
        type("kim");

        ((ViewGroup) activity.findViewById(R.id.search_rv)).getChildAt(0).performClick();

        ShadowActivity shadow = shadowOf(activity);
        // The screen finishes with RESULT_OK and the attendee as JSON under
        // NEW_GROUP_CHAT_PARTICIPANT, and starts no other screen.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Attendee picked = new Gson().fromJson(shadow.getResultIntent().getStringExtra("NEW_GROUP_CHAT_PARTICIPANT"), Attendee.class);
        assertEquals("Kim Lee", picked.getFullName());
        assertEquals(null, shadow.getNextStartedActivity());
    }

    @Test
    public void withoutAClassTypeTheScreenCloses() {
        // An intent without the builder's extras makes the screen finish at once.
        activity = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toolbarHomeArrowGoesBack() throws Exception {
        launch(builder -> builder.setSearchableSessions(List.of()));
        // Posted main-thread work runs for a second of clock time before the toolbar is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        // Each ImageButton child of the toolbar is clicked, which includes the home arrow.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
