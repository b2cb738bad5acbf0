/*
 * Checks the detail screen's link button for a session built from JSON. The label comes from
 * custom_text8 of the session's inv_mast row, and a tap starts a view intent for the session's
 * link. The second test shows which rows the label lookup passes over.
 */
package com.jalralor.showcase.detailbuttongroup.buttons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.jalralor.showcase.R;
import com.jalralor.showcase.ShowTest;
import com.jalralor.showcase.obj.SessionObject;
import com.jalralor.showcase.ui1.detail.DetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LinkButtonTest extends ShowTest {

    /**
     * Gson reads this relaxed JSON with single quotes and unquoted names; only the key, title and
     * link are set.
     */
    private final SessionObject session = new Gson().fromJson(
            "{sessionKeyId:'S1', sessionTitle:'Keynote', link:'https://example.org/live'}", SessionObject.class);

    /** Opens the session's detail screen as a tap in the search list does. */
    private Activity detailScreen() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // openDetailActivity only starts an intent from the caller; that captured intent is then
        // used to build the real DetailActivity.
        session.openDetailActivity(caller);
        return Robolectric.buildActivity(DetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theButtonShowsTheLabelAndATapOpensTheLink() {
        // The row matches the session through key_id S1 and type 671.
        row("inv_mast", "key_id", "S1", "type", 671, "custom_text8", "Watch live");
        Activity detail = detailScreen();
        Button button = detail.findViewById(R.id.detail_link_button);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("Watch live", button.getText().toString());

        button.performClick();

        // The tap's started intent is the one the button fired, captured by the detail screen's
        // shadow.
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/live", opened.getDataString());
    }

    @Test
    public void theLabelIsEmptyWithoutAnActiveRowOfTheShow() {
        // An inactive row, a row of another show and a row of another type each carry a label;
        // none may be chosen, so getLabel gives empty text, not null.
        row("inv_mast", "key_id", "S1", "type", 671, "custom_text8", "Old", "active", 0);
        row("inv_mast", "key_id", "S1", "type", 671, "custom_text8", "Other show", "show_id", "SHOW-2");
        row("inv_mast", "key_id", "S1", "type", 619, "custom_text8", "Booth");
        assertEquals("", new LinkButton(detailScreen(), session).getLabel());
    }
}
