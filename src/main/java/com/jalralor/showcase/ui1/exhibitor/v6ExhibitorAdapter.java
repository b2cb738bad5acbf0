/*
 * Fills the shared row layout with an exhibitor and passes taps to a callback set by the screen;
 * with no callback set, a tap does nothing.
 */
package com.jalralor.showcase.ui1.exhibitor;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jalralor.showcase.obj.Exhibitor;
import com.jalralor.showcase.ui1.RowAdapter;

/** Exhibitor rows: the name, the booth number, and the booth group when showBoothGroup is set. */
public class v6ExhibitorAdapter extends RowAdapter<Exhibitor> {

    public interface onItemClickCallBack {
        void onItemClick(Exhibitor exhibitor);
    }

    private final boolean showBoothGroup;
    private onItemClickCallBack callBack;

    public v6ExhibitorAdapter(Context context, boolean showBoothGroup) {
        super(context);
        this.showBoothGroup = showBoothGroup;
    }

    public void setOnItemClickCallBack(onItemClickCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void bind(Exhibitor exhibitor, RowHolder holder) {
        holder.title.setText(exhibitor.getName());
        holder.subtitle.setText(exhibitor.getBoothNumber());
        // The group line needs both the adapter's flag and a non-empty group; otherwise it is set
        // to GONE and takes no space.
        boolean showGroup = showBoothGroup && !TextUtils.isEmpty(exhibitor.getBoothGroup());
        // Text and visibility are set on every bind, because a recycled holder keeps the previous
        // row's state.
        holder.group.setText(exhibitor.getBoothGroup());
        holder.group.setVisibility(showGroup ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onRowClick(Exhibitor exhibitor) {
        if (callBack != null) {
            callBack.onItemClick(exhibitor);
        }
    }
}
