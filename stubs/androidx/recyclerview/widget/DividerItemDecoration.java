package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Stand-in for androidx's DividerItemDecoration (the AAR can't be built here): the theme's list
 * divider between rows.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int VERTICAL = RecyclerView.VERTICAL;

    public DividerItemDecoration(Context context, int orientation) {
        super(listDivider(context));
    }

    private static android.graphics.drawable.Drawable listDivider(Context context) {
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        android.graphics.drawable.Drawable divider = attributes.getDrawable(0);
        attributes.recycle();
        return divider;
    }
}
