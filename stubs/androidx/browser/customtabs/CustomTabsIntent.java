package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for androidx.browser's CustomTabsIntent (the AAR can't be built here): opens the URL
 * with a plain ACTION_VIEW intent.
 */
public class CustomTabsIntent {

    public void launchUrl(Context context, Uri url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, url));
    }

    public static class Builder {

        public CustomTabsIntent build() {
            return new CustomTabsIntent();
        }
    }
}
