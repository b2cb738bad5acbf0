package com.jalralor.showcase.webservices.type;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalralor.showcase.R;

/**
 * URLs of the show's image service. Its base URL is a setting, with the image_service_url
 * resource as its default.
 */
public class ImageWebservices {

    private static final String BASE_URL = "image_service_url";

    private final Context context;

    private ImageWebservices(Context context) {
        this.context = context;
    }

    public static ImageWebservices getInstance(Context context) {
        return new ImageWebservices(context.getApplicationContext());
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("ImageWebservices", Context.MODE_PRIVATE);
    }

    public void setBaseUrl(String baseUrl) {
        preferences().edit().putString(BASE_URL, baseUrl).apply();
    }

    /** The image of a hot spot booth: hotspot/{showKey}/{boothKey}.png under the base URL. */
    public String getHotSpotImage(String showKey, String boothKey) {
        String baseUrl = preferences().getString(BASE_URL, context.getString(R.string.image_service_url));
        return baseUrl + "hotspot/" + showKey + "/" + boothKey + ".png";
    }
}
