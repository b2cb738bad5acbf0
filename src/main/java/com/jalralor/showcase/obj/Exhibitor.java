/*
 * Carries an exhibitor's fields and opens its detail screen with the name as the title.
 */
package com.jalralor.showcase.obj;

import android.app.Activity;

import com.jalralor.showcase.ui1.detail.DetailActivity;

/** A company exhibiting at the show. */
public class Exhibitor {

    private String keyId;
    private String name;
    private String boothNumber;
    private String boothGroup;
    private String description;

    public String getName() {
        return name;
    }

    public String getBoothNumber() {
        return boothNumber;
    }

    public String getBoothGroup() {
        return boothGroup;
    }

    public void openDetailActivity(Activity activity) {
        // The null label shows the description alone after a blank line, below the booth and group
        // lines; an empty value is left out by DetailActivity.open.
        DetailActivity.open(activity, name, null, "Booth", boothNumber, "Group", boothGroup, null, description);
    }
}
