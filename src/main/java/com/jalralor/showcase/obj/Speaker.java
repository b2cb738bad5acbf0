/*
 * Carries a speaker's fields and opens the detail screen with the full name, title, company and
 * biography.
 */
package com.jalralor.showcase.obj;

import android.app.Activity;

import com.jalralor.showcase.ui1.detail.DetailActivity;

/** A speaker at the show's sessions. */
public class Speaker {

    private String keyId;
    private String firstName;
    private String lastName;
    private String title;
    private String company;
    private String biography;

    /**
     * Null parts count as empty, and trim removes the leftover joining space.
     */
    public String getFullName() {
        return ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
    }

    public String getCompany() {
        return company;
    }

    public void openDetailActivity(Activity activity) {
        DetailActivity.open(activity, getFullName(), null, "Title", title, "Company", company, null, biography);
    }
}
