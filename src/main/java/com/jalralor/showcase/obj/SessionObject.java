/*
 * Carries a session's fields for the list and the detail screen. openDetailActivity passes the
 * session itself, so that DetailActivity can send it as Gson JSON, rebuild it and offer its link.
 * It also lists the code, venue, room and keywords as labelled lines.
 */
package com.jalralor.showcase.obj;

import android.app.Activity;
import android.text.TextUtils;

import com.jalralor.showcase.ui1.detail.DetailActivity;

import java.util.ArrayList;
import java.util.List;

/** A session of the show's programme. */
public class SessionObject {

    private String sessionKeyId;
    private String sessionTitle;
    private String sessionCode;
    private String sessionVenue;
    private String sessionRoom;
    private String sessionDescription;
    /**
     * JSON with a null keyword list replaces this initial list with null, so reads go through
     * getKeywordList.
     */
    private List<String> keywordList = new ArrayList<>();
    private String link;

    public String getSessionKeyId() {
        return sessionKeyId;
    }

    public String getSessionTitle() {
        return sessionTitle;
    }

    public String getSessionCode() {
        return sessionCode;
    }

    public String getSessionVenue() {
        return sessionVenue;
    }

    public String getSessionRoom() {
        return sessionRoom;
    }

    public String getSessionDescription() {
        return sessionDescription;
    }

    /** Never null: a list that the data leaves out or sets to null is empty. */
    public List<String> getKeywordList() {
        return keywordList != null ? keywordList : new ArrayList<>();
    }

    public String getLink() {
        return link;
    }

    public void openDetailActivity(Activity activity) {
        // Keywords are joined with commas; an empty list gives an empty text, which open leaves
        // out.
        DetailActivity.open(activity, sessionTitle, this, "Code", sessionCode, "Venue", sessionVenue,
                "Room", sessionRoom, "Keywords", TextUtils.join(", ", getKeywordList()), null, sessionDescription);
    }
}
