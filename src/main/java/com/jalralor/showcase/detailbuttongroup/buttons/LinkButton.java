/*
 * Creates a detail-screen button for one session that opens the session's link in a Chrome Custom
 * Tab when tapped. The constructor reads the link from the session and looks up the button label
 * in the local database, keyed by the stored show key and the session's key id. The label lookup
 * reads the activity and session fields, so those are assigned before it runs.
 */
package com.jalralor.showcase.detailbuttongroup.buttons;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.jalralor.showcase.R;
import com.jalralor.showcase.db.DatabaseHelper;
import com.jalralor.showcase.detailbuttongroup.CustomButton;
import com.jalralor.showcase.obj.SessionObject;
import com.jalralor.showcase.persistent.KeyKeeper;

public class LinkButton extends CustomButton {

    private final Activity activity;
    private final SessionObject selectedSession;
    private final String link;

    public LinkButton(Activity activity, SessionObject session) {
        super(activity.getApplicationContext());
        this.activity = activity;
        selectedSession = session;
        defaultImage = R.drawable.default_menu_icon;
        // Must stay after the activity and selectedSession assignments, because getLinkLabel
        // dereferences both.
        label = getLinkLabel();
        link = session.getLink();
    }


    private String getLinkLabel() {

        // The two ? placeholders are bound in order: the show key first, then the session key id.
        String query = "select inv_mast.custom_text8 from SHOW_DB.inv_mast where inv_mast.show_id = ?" +
                " and inv_mast.active = 1 and inv_mast.type = 671" +
                " and inv_mast.key_id = ?" +
                " ";

        // Stays empty when the cursor is null, no row matches, or any step throws.
        String linkLabel = "";
        Cursor cursor = null;

        try {
            String[] args = new String[] {
                    KeyKeeper.getInstance(activity.getApplicationContext()).getShowKey(),
                    selectedSession.getSessionKeyId()
            };
            DatabaseHelper dbc = DatabaseHelper.getInstance(activity.getApplicationContext());
            cursor = dbc.db.rawQuery(query, args);

            if (cursor == null) {
                return linkLabel;
            }

            // If several rows match, only the first row's custom_text8 is used.
            if (cursor.getCount() > 0
                    && cursor.moveToFirst()) {

                int columnIndex = cursor.getColumnIndexOrThrow("custom_text8");
                linkLabel = cursor.getString(columnIndex);
            }
            else {
                cursor.close();
            }

        } catch(Exception e) {
            // Failures are logged and swallowed, so the caller gets an empty label rather than an
            // exception.
            e.printStackTrace();
        }
        finally {
            if(cursor != null) { cursor.close();}
        }

        return linkLabel;
    }

    @Override
    public void onButtonClick() {

        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        CustomTabsIntent customTabsIntent = intentBuilder.build();
        // Uses a default custom tab with no extra styling, launched from the activity rather than
        // the application context.
        customTabsIntent.launchUrl(activity, Uri.parse(link));

    }

}
