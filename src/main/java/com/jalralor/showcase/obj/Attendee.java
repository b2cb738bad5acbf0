/*
 * Carries an attendee's fields; openDetailActivity passes the full name as the screen's title,
 * with title, company and email as labelled lines.
 */
package com.jalralor.showcase.obj;

import android.app.Activity;

import com.jalralor.showcase.ui1.detail.DetailActivity;

/** A person attending the show. */
public class Attendee {

    private String keyId;
    private String firstName;
    private String lastName;
    private String title;
    private String company;
    private String email;

    /**
     * Null parts count as empty, and trim drops the joining space, so "Ann" with no last name
     * gives "Ann".
     */
    public String getFullName() {
        return ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
    }

    public String getCompany() {
        return company;
    }

    public void openDetailActivity(Activity activity) {
        DetailActivity.open(activity, getFullName(), null, "Title", title, "Company", company, "Email", email);
    }
}
