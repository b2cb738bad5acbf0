/*
 * Builds a detail screen from texts sent in the Intent: open folds label and value pairs into one
 * body text, and onCreate shows that text under the title. A session travels as Gson JSON so that
 * onCreate can rebuild it. When it has a link, onCreate wires a LinkButton to the screen's link
 * button.
 */
package com.jalralor.showcase.ui1.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalralor.showcase.R;
import com.jalralor.showcase.detailbuttongroup.buttons.LinkButton;
import com.jalralor.showcase.obj.SessionObject;
import com.google.gson.Gson;

/**
 * The detail screen of a session, speaker, exhibitor or attendee: its title and fields, and for a
 * session with a link, the link button.
 */
public class DetailActivity extends Activity {

    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_BODY = "EXTRA_BODY";
    private static final String EXTRA_SESSION = "EXTRA_SESSION";

    /**
     * Opens the screen. fields holds label and value pairs; an empty value is left out, and a null
     * label shows the value alone.
     */
    public static void open(Activity activity, String title, SessionObject session, String... fields) {
        StringBuilder body = new StringBuilder();
        // Pairs are read two at a time; an odd last field has no value and is dropped, since i + 1
        // must stay below the length.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            if (!TextUtils.isEmpty(fields[i + 1])) {
                // Example: ("Booth", "A12", null, "About us") builds "Booth: A12\n\nAbout us\n",
                // and the trim below drops the final newline.
                body.append(fields[i] == null ? "\n" : fields[i] + ": ").append(fields[i + 1]).append('\n');
            }
        }
        Intent intent = new Intent(activity, DetailActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_BODY, body.toString().trim());
        if (session != null) {
            intent.putExtra(EXTRA_SESSION, new Gson().toJson(session));
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ((TextView) findViewById(R.id.detail_title_tv)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        ((TextView) findViewById(R.id.detail_body_tv)).setText(getIntent().getStringExtra(EXTRA_BODY));

        // fromJson on a null extra returns null, so a screen opened without a session skips the
        // link button.
        SessionObject session = new Gson().fromJson(getIntent().getStringExtra(EXTRA_SESSION), SessionObject.class);
        if (session != null && !TextUtils.isEmpty(session.getLink())) {
            LinkButton linkButton = new LinkButton(this, session);
            Button button = findViewById(R.id.detail_link_button);
            // The button falls back to the open_link string when the LinkButton gives no label.
            button.setText(TextUtils.isEmpty(linkButton.getLabel()) ? getString(R.string.open_link) : linkButton.getLabel());
            button.setCompoundDrawablesWithIntrinsicBounds(linkButton.getDefaultImage(), 0, 0, 0);
            button.setOnClickListener(view -> linkButton.onButtonClick());
            button.setVisibility(View.VISIBLE);
        }
    }
}
