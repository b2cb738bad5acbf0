/*
 * Fills the shared row layout with an attendee and passes a tap to the ClickCallBack's
 * onItemClick; with no callback set, a tap does nothing.
 */
package com.jalralor.showcase.ui1.individual.attendee;

import android.content.Context;

import com.jalralor.showcase.obj.Attendee;
import com.jalralor.showcase.ui1.RowAdapter;

/** Attendee rows: the full name, then the company. */
public class v6AttendeeAdapter extends RowAdapter<Attendee> {

    public interface ClickCallBack {
        void onItemClick(Attendee attendee);

        void onRemoveItemClick(Attendee attendee);
    }

    /**
     * Null until setClickCallBack is called; onRowClick checks for that.
     */
    private ClickCallBack clickCallBack;

    public v6AttendeeAdapter(Context context) {
        super(context);
    }

    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    @Override
    protected void bind(Attendee attendee, RowHolder holder) {
        // getFullName gives an empty text, not null, when both names are missing.
        holder.title.setText(attendee.getFullName());
        holder.subtitle.setText(attendee.getCompany());
    }

    @Override
    protected void onRowClick(Attendee attendee) {
        if (clickCallBack != null) {
            clickCallBack.onItemClick(attendee);
        }
    }
}
