/*
 * Fills the shared row layout with a speaker and passes taps to a callback the screen sets; until
 * setOnItemClickCallBack is called, taps are ignored.
 */
package com.jalralor.showcase.ui1.individual.speaker;

import android.content.Context;

import com.jalralor.showcase.obj.Speaker;
import com.jalralor.showcase.ui1.RowAdapter;

/** Speaker rows: the full name, then the company. */
public class v6SpeakerAdapter extends RowAdapter<Speaker> {

    public interface onItemClickCallBack {
        void onItemClick(Speaker speaker);
    }

    private onItemClickCallBack callBack;

    public v6SpeakerAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickCallBack(onItemClickCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void bind(Speaker speaker, RowHolder holder) {
        // The title is the first and last name joined, and is empty rather than null when both are
        // missing.
        holder.title.setText(speaker.getFullName());
        holder.subtitle.setText(speaker.getCompany());
    }

    @Override
    protected void onRowClick(Speaker speaker) {
        if (callBack != null) {
            callBack.onItemClick(speaker);
        }
    }
}
