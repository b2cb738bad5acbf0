/*
 * Fills the shared row layout with a session, joining its details into one subtitle, and passes
 * taps to a callback the screen sets.
 */
package com.jalralor.showcase.ui1.session;

import android.content.Context;
import android.text.TextUtils;

import com.jalralor.showcase.obj.SessionObject;
import com.jalralor.showcase.ui1.RowAdapter;

import java.util.ArrayList;
import java.util.List;

/** Session rows: the title, then the code, venue and room. */
public class SessionAdapter extends RowAdapter<SessionObject> {

    public interface onItemClickCallBack {
        void onItemClick(SessionObject sessionObject);
    }

    private onItemClickCallBack callBack;

    /** No caller in this part gives unusedMode a use. */
    public SessionAdapter(Context context, int unusedMode) {
        super(context);
    }

    public void setOnItemClickCallBack(onItemClickCallBack callBack) {
        this.callBack = callBack;
    }

    /** No caller in this part gives unusedExtra a use. */
    public void updateData(List<SessionObject> sessions, Object unusedExtra) {
        // Delegates to RowAdapter.updateData, which copies the list and treats null as empty
        // before refreshing the rows.
        updateData(sessions);
    }

    @Override
    protected void bind(SessionObject session, RowHolder holder) {
        holder.title.setText(session.getSessionTitle());
        List<String> details = new ArrayList<>();
        // Code, venue and room keep this order; empty or null parts are skipped so that no
        // separator stands alone.
        for (String detail : new String[]{session.getSessionCode(), session.getSessionVenue(), session.getSessionRoom()}) {
            if (!TextUtils.isEmpty(detail)) {
                details.add(detail);
            }
        }
        // Example: code "S1", no venue and room "B2" give "S1 · B2"; when all three are empty, the
        // subtitle is empty.
        holder.subtitle.setText(TextUtils.join(" · ", details));
    }

    @Override
    protected void onRowClick(SessionObject session) {
        if (callBack != null) {
            callBack.onItemClick(session);
        }
    }
}
