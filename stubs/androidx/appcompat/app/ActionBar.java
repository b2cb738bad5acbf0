package androidx.appcompat.app;

/**
 * Stand-in for appcompat's ActionBar (the AAR can't be built here): hands the calls on to the
 * platform's action bar.
 */
public class ActionBar {

    private final android.app.ActionBar platformActionBar;

    ActionBar(android.app.ActionBar platformActionBar) {
        this.platformActionBar = platformActionBar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        platformActionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
