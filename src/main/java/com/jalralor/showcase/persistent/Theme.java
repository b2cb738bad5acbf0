package com.jalralor.showcase.persistent;

import android.content.Context;
import android.graphics.Color;

import com.jalralor.showcase.R;

/**
 * The show's theme colours, kept in the app's settings, and the show database's colour texts.
 */
public class Theme {

    private final Context context;

    private Theme(Context context) {
        this.context = context;
    }

    public static Theme getInstance(Context context) {
        return new Theme(context.getApplicationContext());
    }

    public int getThemeColorTop() {
        return context.getSharedPreferences("Theme", Context.MODE_PRIVATE)
                .getInt("theme_color_top", context.getColor(R.color.theme_color_top));
    }

    /**
     * Reads an "r,g,b" text, spaces allowed around each part, as an opaque colour. A null text,
     * fewer than three parts or a part that is not a number gives black.
     */
    public static int convertStringToColor(String rgb) {
        try {
            String[] parts = rgb.split(",");
            return Color.rgb(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                    Integer.parseInt(parts[2].trim()));
        } catch (RuntimeException e) {
            return Color.BLACK;
        }
    }
}
