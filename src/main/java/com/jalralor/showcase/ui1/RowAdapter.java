package com.jalralor.showcase.ui1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalralor.showcase.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items shown as rows of a title, a subtitle and a group line; a tap on a row goes to
 * onRowClick.
 */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RowAdapter.RowHolder> {

    protected final Context context;
    private final List<T> items = new ArrayList<>();

    protected RowAdapter(Context context) {
        this.context = context;
    }

    /** Shows these items in place of the former ones; null empties the list. */
    public void updateData(List<T> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    protected abstract void bind(T item, RowHolder holder);

    protected abstract void onRowClick(T item);

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.item_search_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        T item = items.get(position);
        bind(item, holder);
        holder.itemView.setOnClickListener(view -> onRowClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final TextView subtitle;
        public final TextView group;

        RowHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_title_tv);
            subtitle = itemView.findViewById(R.id.row_subtitle_tv);
            group = itemView.findViewById(R.id.row_group_tv);
        }
    }
}
