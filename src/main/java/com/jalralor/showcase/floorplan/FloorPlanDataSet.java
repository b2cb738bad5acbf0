/*
 * Reads one show's floor plan from the local SQLite database and turns its rows into drawable
 * booth shapes, colors, scale and offset values. The constructor captures the show key from
 * KeyKeeper and the shared database helper. Every per-plan query pairs that show key with the
 * floor plan key given at construction. getBoothList walks the booth rows and switches on each
 * row's sub_type to build a Booth or one of its subclasses with corner points. Hot-spot rows also
 * download an image over HTTP. getOffSet combines the insert point, unit rate and convert ratio,
 * and most methods log exceptions and return a default instead of throwing.
 */
package com.jalralor.showcase.floorplan;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.jalralor.showcase.db.DatabaseHelper;
import com.jalralor.showcase.persistent.KeyKeeper;
import com.jalralor.showcase.persistent.Theme;
import com.jalralor.showcase.utils.Formatter;
import com.jalralor.showcase.webservices.type.ImageWebservices;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements FloorPlan with values read from the database each time they are asked for. Apart from
 * boothList, nothing read is cached, so each database getter runs its own query when called.
 */
public class FloorPlanDataSet implements FloorPlan {

    /**
     * Key of the floor plan whose booths, canvas, offset and link key are loaded. It is fixed at
     * construction.
     */
    private final String floorPlanKeyId;
    private KeyKeeper keyKeeper;
    /**
     * Show key read once in the constructor, and most queries use this copy. getScale and the
     * hot-spot image URL read KeyKeeper again instead.
     */
    private String showKey;
    private Context context;
    private DatabaseHelper databaseHelper;

    /**
     * getBoothList appends to this field and returns it. Nothing here clears it, so each call adds
     * its rows after whatever earlier calls left.
     */
    private List<Booth> boothList = new ArrayList<>();

    /**
     * Package-private, so instances are made from inside this package. The show key is copied now,
     * so a later change of show in KeyKeeper does not reach the queries that use the field.
     */
    FloorPlanDataSet(Context context, String floorPlanKeyId) {
        this.context = context;
        keyKeeper = KeyKeeper.getInstance(context);
        showKey = keyKeeper.getShowKey();
        databaseHelper = DatabaseHelper.getInstance(context);
        this.floorPlanKeyId = floorPlanKeyId;
    }

    /**
     * Converts the floor plan date string stored in KeyKeeper with Formatter. Returns null when
     * the conversion throws; the exception is logged, not rethrown.
     */
    Date getLastMapInstalled() {
        String date = keyKeeper.getFloorPlanDateTime();

        Date downloadDate;
        try {
            downloadDate = Formatter.convertStringToDate(date);
        } catch (Exception e) {
            downloadDate = null;
            e.printStackTrace();
        }

        return downloadDate;
    }

    /**
     * Returns the 'updated' column of the first row from the latest-update query as a Date.
     * Returns null when no row comes back or when reading or converting the value fails.
     */
    Date getLatestUpdated() {
        Cursor c = null;
        Date latestUpdate = null;
        try {
            c = databaseHelper.db.rawQuery(FloorPlanQuery.getLatestBoothUpdate(showKey, floorPlanKeyId), null);
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    String latestUpdateRaw = c.getString(c.getColumnIndex("updated"));
                    latestUpdate = Formatter.convertStringToDate(latestUpdateRaw);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (c != null) {
                c.close();
            }
        }

        return latestUpdate;
    }

    /**
     * Builds one shape object per booth row of this floor plan, choosing the class and point
     * layout from the row's sub_type. Each row runs in its own try, so a row that throws costs
     * only itself. A sub_type that matches no case leaves booth null, and that row is dropped. The
     * list returned is the boothList field itself.
     */
    List<Booth> getBoothList() {

        // Start time for the elapsed-milliseconds log written just before returning.
        long start = System.currentTimeMillis();

        Cursor cursor = null;

        try {
            String query = FloorPlanQuery.getBooth(showKey, floorPlanKeyId);
            cursor = databaseHelper.db.rawQuery(query, null);
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            String groupId = cursor.getString(cursor.getColumnIndex("group_id"));
                            String title = cursor.getString(cursor.getColumnIndex("title"));
                            String boothKey = cursor.getString(cursor.getColumnIndex("key_id"));
                            String boothNumber = cursor.getString(cursor.getColumnIndex("booth_no"));
                            // custom_text1 holds the comma-separated coordinate string.
                            // Rectangle-style shapes use only its first two entries as the origin;
                            // polygons read it as x,y pairs.
                            String coordinatesRaw = cursor.getString(cursor.getColumnIndex("custom_text1"));
                            // size_x and size_y are the width and height strings that
                            // createRectangleBoothPoints adds to the origin.
                            String sizeXRaw = cursor.getString(cursor.getColumnIndex("size_x"));
                            String sizeYRaw = cursor.getString(cursor.getColumnIndex("size_y"));
                            String boothFontColorString = cursor.getString(cursor.getColumnIndex("custom_text6"));
                            String boothFillColorString = cursor.getString(cursor.getColumnIndex("custom_text7"));
                            String boothBorderColorString = cursor.getString(cursor.getColumnIndex("custom_text9"));
                            String rotateAngleString = cursor.getString(cursor.getColumnIndex("custom_text10"));
                            cursor.getString(cursor.getColumnIndex("warning_qty"));
                            String exhibitorStatus = cursor.getString(cursor.getColumnIndex("exhibitorstatus"));
                            String colorStatus = cursor.getString(cursor.getColumnIndex("colorStatus"));
                            String companyName = cursor.getString(cursor.getColumnIndex("company_name"));
                            String overrideCompanyName = cursor.getString(cursor.getColumnIndex("override_company_name"));
                            // custom_text11 holds the JSON used by V3 rows and by rectangles on a
                            // V3 plan. getColumnIndexOrThrow makes a missing column throw, which
                            // skips this row.
                            String v3CustomText = cursor.getString(cursor.getColumnIndexOrThrow("custom_text11"));
                            // The override name wins whenever it is non-empty. For example,
                            // company 'A' with override 'B' gives 'B', while an empty override
                            // falls back to 'A'.
                            String usedCompanyName = !TextUtils.isEmpty(overrideCompanyName) ? overrideCompanyName : companyName;

                            // Stays 0 when exhibitorstatus is empty or not an integer. A nonzero
                            // value replaces the booth's status string after the switch.
                            int exhibitorColorStatus = 0;
                            if (!TextUtils.isEmpty(exhibitorStatus)) {
                                try {
                                    exhibitorColorStatus = Integer.parseInt(exhibitorStatus);
                                } catch (Exception ignored) {
                                }
                            }

                            // colorStatus is parsed the same way and handed to setColorStatus;
                            // empty or non-numeric values leave 0.
                            int backendColorStatus = 0;
                            if (!TextUtils.isEmpty(colorStatus)) {
                                try {
                                    backendColorStatus = Integer.parseInt(colorStatus);
                                } catch (Exception ignored) {
                                }
                            }

                            // Status text from the row. It is overwritten after the switch
                            // whenever exhibitorColorStatus is nonzero.
                            String status = cursor.getString(cursor.getColumnIndex("status"));

                            // sub_type must be a numeric string. A null or non-numeric value throws
                            // to the row's catch, so this row is skipped and the rows after it
                            // still load.
                            int boothSubType = Integer.parseInt(cursor.getString(cursor.getColumnIndex("sub_type")));

                            String patterns = "\\s*,\\s*";
                            // Coordinates are split on commas with any surrounding whitespace, e.g.
                            // "10 , 20" gives ["10", "20"]. A null custom_text1 throws here and skips
                            // the row like a bad sub_type. The list from Arrays.asList is fixed-size
                            // and is only read.
                            List<String> coordinates = Arrays.asList(coordinatesRaw.split(patterns));

                            Booth booth = null;
                            // Matches against the Booth.TYPE constants, with 70 and 71 sharing one
                            // branch. Any other value reaches no case, so booth stays null and the
                            // row is not added.
                            switch (boothSubType) {
                                case Booth.TYPE.BOOTH_SPACE_RECT:
                                    booth = new Booth(boothNumber, boothKey, status, boothSubType);
                                    booth.setGroupId(groupId);

                                    List<PointF> pointList = new ArrayList<>();

                                    // isV3FloorPlan runs its own query on each call, so this check
                                    // queries the database once per rectangle row.
                                    if (isV3FloorPlan()) {
                                        // On a V3 plan the rectangle comes from top, left, width
                                        // and height in the custom_text11 JSON instead of
                                        // custom_text1. A missing key or a null string throws and
                                        // skips the row.
                                        JSONObject jsonObject = new JSONObject(v3CustomText);

                                        double top = jsonObject.getDouble("top");
                                        double left = jsonObject.getDouble("left");
                                        double width = jsonObject.getDouble("width");
                                        double height = jsonObject.getDouble("height");

                                        // Corners are built from the top-left point outward. For
                                        // example, left 10, top 20, width 30 and height 5 give
                                        // (10,20), (40,20), (40,25), (10,25). Unlike
                                        // createRectangleBoothPoints, no closing fifth point is
                                        // added.
                                        PointF pointA = new PointF();
                                        pointA.set((float) left, (float) top);

                                        PointF pointB = new PointF();
                                        pointB.set(pointA.x + (float) width, pointA.y);

                                        PointF pointC = new PointF();
                                        pointC.set(pointB.x, pointB.y + (float) height);

                                        PointF pointD = new PointF();
                                        pointD.set(pointA.x, pointC.y);

                                        pointList.add(pointA);
                                        pointList.add(pointB);
                                        pointList.add(pointC);
                                        pointList.add(pointD);
                                    } else {
                                        pointList = createRectangleBoothPoints(coordinates, sizeXRaw, sizeYRaw);
                                    }

                                    // getBoothPoints hands back the booth's own list, so addAll
                                    // fills it in place.
                                    booth.getBoothPoints().addAll(pointList);

                                    booth.setCompanyName(usedCompanyName);
                                    booth.setColorStatus(backendColorStatus);
                                    // Text color comes from the group's setting row, or black when
                                    // that row is missing or unusable.
                                    booth.setBoothTextColor(getNormalBoothTextColor(groupId));
                                    break;

                                case Booth.TYPE.BOOTH_SPACE_POLY:
                                    booth = new Booth(boothNumber, boothKey, status, boothSubType);
                                    booth.setGroupId(groupId);

                                    // An even coordinate count means the string splits into whole
                                    // x,y pairs. With an odd count no points are added, and the
                                    // booth is still listed with an empty point list.
                                    boolean hasBoothCenterPoints = (coordinates.size() % 2 == 0);

                                    booth.setCompanyName(usedCompanyName);
                                    if (hasBoothCenterPoints) {
                                        // Number of x,y pairs; for example, 6 entries give 3
                                        // points.
                                        int boothPointsSize = coordinates.size() / 2;

                                        // loc_x and loc_y are read in their own try. A failure
                                        // there leaves both null, which falls through to the
                                        // unshifted points.
                                        String centerBoothPointLatA = null;
                                        String centerBoothPointLatB = null;
                                        try {
                                            centerBoothPointLatA = cursor.getString(cursor.getColumnIndex("loc_x"));
                                            centerBoothPointLatB = cursor.getString(cursor.getColumnIndex("loc_y"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        boolean hasCenterPointsLatLong = !(TextUtils.isEmpty(centerBoothPointLatA) || TextUtils.isEmpty(centerBoothPointLatB));

                                        // The points are shifted only when both values are present
                                        // and neither is the literal '0'. For example, loc 100,200
                                        // with coordinates '1,2,3,4' gives (101,202) and
                                        // (103,204); otherwise the pairs are used as stored.
                                        if (hasCenterPointsLatLong && !centerBoothPointLatA.equalsIgnoreCase("0") && !centerBoothPointLatB.equalsIgnoreCase("0")) {
                                            float centerLatA = Float.parseFloat(centerBoothPointLatA);
                                            float centerLatB = Float.parseFloat(centerBoothPointLatB);

                                            List<PointF> polyBoothPoints = createPolyBoothPoints(centerLatA, centerLatB, coordinates, boothPointsSize);
                                            booth.getBoothPoints().addAll(polyBoothPoints);
                                        } else {
                                            List<PointF> polyBoothPoints = createPolyBoothPoints(coordinates, boothPointsSize);
                                            booth.getBoothPoints().addAll(polyBoothPoints);
                                        }
                                    }

                                    booth.setColorStatus(backendColorStatus);
                                    booth.setBoothTextColor(getNormalBoothTextColor(groupId));
                                    break;

                                // Hot spots use the same origin-plus-size rectangle as non-V3
                                // rectangles, closed with a fifth point.
                                case Booth.TYPE.BOOTH_SPACE_HOT_SPOT:
                                    HotSpot hotSpot = new HotSpot(boothNumber, boothKey, status, boothSubType);
                                    booth = hotSpot;
                                    List<PointF> points = createRectangleBoothPoints(coordinates, sizeXRaw, sizeYRaw);

                                    booth.getBoothPoints().addAll(points);
                                    booth.setColorStatus(backendColorStatus);
                                    // In this branch imageUrl is set to an empty string, and the
                                    // image is held as a bitmap instead.
                                    hotSpot.setImageUrl("");
                                    booth.setCompanyName(usedCompanyName);

                                    // This is a blocking HTTP download made once per hotspot row, so
                                    // getBoothList must run off the main thread. Only IOException is
                                    // caught here and leaves the bitmap null. Any other exception
                                    // escapes to the row's catch and skips this row.
                                    String url = ImageWebservices.getInstance(context).getHotSpotImage(KeyKeeper.getInstance(context).getShowKey(), booth.getBoothKey());

                                    HttpURLConnection connection = null;
                                    try {
                                        connection = (HttpURLConnection) new URL(url).openConnection();
                                        connection.setDoInput(true);
                                        connection.connect();
                                        // try-with-resources closes the stream before finally
                                        // disconnects. BitmapFactory.decodeStream returns null for
                                        // data it cannot decode, and that null is stored as is.
                                        try (InputStream input = connection.getInputStream()) {
                                            Bitmap myBitmap = BitmapFactory.decodeStream(input);
                                            hotSpot.setBitmap(myBitmap);
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        hotSpot.setBitmap(null);
                                    } finally {
                                        if (connection != null) {
                                            connection.disconnect();
                                        }
                                    }
                                    break;

                                // Boxes take their text from the title column. Their font, fill
                                // and border colors come from custom_text6, custom_text7 and
                                // custom_text9 through Theme.convertStringToColor.
                                case Booth.TYPE.BOOTH_SPACE_BOX:
                                    Box box = new Box(boothNumber, boothKey, status, boothSubType);
                                    booth = box;

                                    List<PointF> points2 = createRectangleBoothPoints(coordinates, sizeXRaw, sizeYRaw);

                                    booth.getBoothPoints().addAll(points2);
                                    booth.setColorStatus(backendColorStatus);
                                    // The title is stored raw; Box.getBoxText turns each '|' into
                                    // a line break when it is read.
                                    box.setBoxText(title);
                                    booth.setCompanyName(usedCompanyName);

                                    int boxFontColor = Theme.convertStringToColor(boothFontColorString);
                                    int boxFillColor = Theme.convertStringToColor(boothFillColorString);
                                    int boxBorderColor = Theme.convertStringToColor(boothBorderColorString);

                                    box.setFontColor(boxFontColor);
                                    box.setFillColor(boxFillColor);
                                    box.setBorderColor(boxBorderColor);
                                    break;

                                // Text items keep the title as their text and the raw
                                // custom_text10 string as their rotation angle. Their color comes
                                // from custom_text6.
                                case Booth.TYPE.BOOTH_SPACE_TEXT:
                                    TextBox textBox = new TextBox(boothNumber, boothKey, status, boothSubType);

                                    booth = textBox;
                                    List<PointF> points3 = createRectangleBoothPoints(coordinates, sizeXRaw, sizeYRaw);

                                    booth.getBoothPoints().addAll(points3);
                                    textBox.setText(title);
                                    textBox.setRotationAngle(rotateAngleString);
                                    int fontColor = Theme.convertStringToColor(boothFontColorString);
                                    textBox.setTextColor(fontColor);
                                    booth.setCompanyName(usedCompanyName);
                                    break;

                                // Any missing required JSON key or any color that fails to parse
                                // is caught here and sets booth to null. The row is then dropped
                                // without reaching the row's outer catch.
                                case Booth.TYPE.BOOTH_V3_70:
                                case Booth.TYPE.BOOTH_V3_71:
                                    try {
                                        JSONObject customObject = new JSONObject(v3CustomText);
                                        String bgColorCustom = customObject.getString("bgColorCustom");

                                        Log.i("v3BoothColor", bgColorCustom);

                                        String v3Title = "";
                                        // title is the only optional key. The other keys are read
                                        // with get methods that throw when the key is absent.
                                        if (customObject.has("title")) {
                                            v3Title = customObject.getString("title");
                                        }

                                        String v3Class = customObject.getString("class1");
                                        double angle = customObject.getDouble("angle");
                                        double opacity = customObject.getDouble("opacity");
                                        JSONArray objects = customObject.getJSONArray("objects");

                                        int fillBgColor;
                                        // 'transparent' and '#ffffff', in any case, both give fill
                                        // 0, which is fully transparent. Any other value loses its
                                        // last two characters before parsing; for example,
                                        // '#ff0000ff' becomes '#ff0000'.
                                        if (!bgColorCustom.equalsIgnoreCase("transparent") && !bgColorCustom.equalsIgnoreCase("#ffffff")) {
                                            // drop the trailing alpha digits
                                            fillBgColor = android.graphics.Color.parseColor(bgColorCustom.substring(0, bgColorCustom.length() - 2));
                                        } else {
                                            fillBgColor = 0;
                                        }

                                        String fontColorString = customObject.getString("fontColorCustom");
                                        int fontV3Color;
                                        // 'black' in any case maps to Color.BLACK. A value longer
                                        // than two characters ending in 'ff' loses those two, so
                                        // '#00ff00ff' becomes '#00ff00'. Anything else goes to
                                        // parseColor unchanged.
                                        if (!fontColorString.equalsIgnoreCase("black")) {
                                            if (fontColorString.length() > 2 && fontColorString.substring(fontColorString.length() - 2).equalsIgnoreCase("ff")) {
                                                fontV3Color = android.graphics.Color.parseColor(fontColorString.substring(0, fontColorString.length() - 2));
                                            } else {
                                                fontV3Color = android.graphics.Color.parseColor(fontColorString);
                                            }
                                        } else {
                                            fontV3Color = android.graphics.Color.BLACK;
                                        }

                                        double scaleX = customObject.getDouble("scaleX");
                                        double scaleY = customObject.getDouble("scaleY");

                                        // scaleX and scaleY are kept together as a PointF, which
                                        // V3Booth returns from getV3Scale.
                                        PointF scale = new PointF((float) scaleX, (float) scaleY);

                                        V3Booth.CustomText11Object customText11Object = new V3Booth.CustomText11Object(v3Title, fontV3Color, fillBgColor, v3Class, angle, opacity, objects, scale);

                                        // If a point key read below throws, the catch resets booth
                                        // to null. A partly built V3Booth is therefore never
                                        // added.
                                        booth = new V3Booth(boothNumber, boothKey, status, boothSubType, customText11Object);

                                        List<PointF> v3Points = new ArrayList<>();
                                        // Uses the same four-corner layout as the V3 rectangle
                                        // branch. Off a V3 plan it uses the custom_text1 origin
                                        // with size_x and size_y, which also appends the closing
                                        // point.
                                        if (isV3FloorPlan()) {
                                            double top = customObject.getDouble("top");
                                            double left = customObject.getDouble("left");
                                            double width = customObject.getDouble("width");
                                            double height = customObject.getDouble("height");

                                            PointF pointA = new PointF();
                                            pointA.set((float) left, (float) top);

                                            PointF pointB = new PointF();
                                            pointB.set(pointA.x + (float) width, pointA.y);

                                            PointF pointC = new PointF();
                                            pointC.set(pointB.x, pointB.y + (float) height);

                                            PointF pointD = new PointF();
                                            pointD.set(pointA.x, pointC.y);

                                            v3Points.add(pointA);
                                            v3Points.add(pointB);
                                            v3Points.add(pointC);
                                            v3Points.add(pointD);
                                        } else {
                                            v3Points = createRectangleBoothPoints(coordinates, sizeXRaw, sizeYRaw);
                                        }

                                        booth.getBoothPoints().addAll(v3Points);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        booth = null;
                                    }
                                    break;

                                // Same steps as the 70 and 71 branch, so a change to V3 parsing
                                // has to be made in both branches to keep them alike.
                                case Booth.TYPE.BOOTH_V3_73:
                                    try {
                                        JSONObject customObject = new JSONObject(v3CustomText);

                                        String bgColorCustom = customObject.getString("bgColorCustom");

                                        Log.i("v3BoothColor", bgColorCustom);


                                        String v3Title = "";
                                        if (customObject.has("title")) {
                                            v3Title = customObject.getString("title");
                                        }
                                        String v3Class = customObject.getString("class1");
                                        double angle = customObject.getDouble("angle");
                                        double opacity = customObject.getDouble("opacity");
                                        JSONArray objects = customObject.getJSONArray("objects");
                                        int fillBgColor;
                                        if (!bgColorCustom.equalsIgnoreCase("transparent") && !bgColorCustom.equalsIgnoreCase("#ffffff")) {
                                            // drop the trailing alpha digits
                                            fillBgColor = android.graphics.Color.parseColor(bgColorCustom.substring(0, bgColorCustom.length() - 2));
                                        } else {
                                            fillBgColor = 0;
                                        }

                                        String fontColorString = customObject.getString("fontColorCustom");
                                        int fontV3Color;
                                        if (!fontColorString.equalsIgnoreCase("black")) {
                                            if (fontColorString.length() > 2 && fontColorString.substring(fontColorString.length() - 2).equalsIgnoreCase("ff")) {
                                                fontV3Color = android.graphics.Color.parseColor(fontColorString.substring(0, fontColorString.length() - 2));
                                            } else {
                                                fontV3Color = android.graphics.Color.parseColor(fontColorString);
                                            }
                                        } else {
                                            fontV3Color = android.graphics.Color.BLACK;
                                        }

                                        double scaleX = customObject.getDouble("scaleX");
                                        double scaleY = customObject.getDouble("scaleY");

                                        PointF scale = new PointF((float) scaleX, (float) scaleY);

                                        V3Booth.CustomText11Object customText11Object = new V3Booth.CustomText11Object(v3Title, fontV3Color, fillBgColor, v3Class, angle, opacity, objects, scale);

                                        booth = new V3Booth(boothNumber, boothKey, status, boothSubType, customText11Object);
                                        List<PointF> v3Points = new ArrayList<>();
                                        if (isV3FloorPlan()) {
                                            double top = customObject.getDouble("top");
                                            double left = customObject.getDouble("left");
                                            double width = customObject.getDouble("width");
                                            double height = customObject.getDouble("height");

                                            PointF pointA = new PointF();
                                            pointA.set((float) left, (float) top);

                                            PointF pointB = new PointF();
                                            pointB.set(pointA.x + (float) width, pointA.y);

                                            PointF pointC = new PointF();
                                            pointC.set(pointB.x, pointB.y + (float) height);

                                            PointF pointD = new PointF();
                                            pointD.set(pointA.x, pointC.y);

                                            v3Points.add(pointA);
                                            v3Points.add(pointB);
                                            v3Points.add(pointC);
                                            v3Points.add(pointD);

                                        } else {
                                            v3Points = createRectangleBoothPoints(coordinates, sizeXRaw, sizeYRaw);
                                        }

                                        booth.getBoothPoints().addAll(v3Points);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        booth = null;
                                    }
                                    break;
                            }

                            // Only built booths are added. A nonzero exhibitor status replaces the
                            // status text; for example, exhibitorstatus '3' sets the status to
                            // '3'.
                            if (booth != null) {
                                if (exhibitorColorStatus != 0) {
                                    booth.setStatus(String.valueOf(exhibitorColorStatus));
                                }
                                boothList.add(booth);
                            }
                        } catch (Exception e) {
                            // A row that fails to read or parse is skipped; the rows after it still load.
                            e.printStackTrace();
                        }
                    } while (cursor.moveToNext());
                }
            }

        } catch (Exception e) {
            // A failure outside the per-row try, such as the query itself, stops reading. Booths
            // added before it stay in the list that is returned.
            e.printStackTrace();

        } finally {
            // The cursor is closed here on every path, including after a failed query.
            if (cursor != null) {
                cursor.close();
            }
        }


        long end = System.currentTimeMillis();
        // Logs the elapsed milliseconds at error level, for example '125 '.
        Log.e("TIMER DIFF", (end - start) + " ");
        return boothList;
    }

    /**
     * Reads the first row's custom_text1 for this group as 'r,g,b' integers. For example,
     * '0,128,255' gives Color.rgb(0,128,255), and parts after the third are ignored. Fewer than
     * three parts, no row, or any exception gives Color.BLACK.
     */
    private int getNormalBoothTextColor(String groupId) {
        Cursor c = null;
        try {
            String query = FloorPlanQuery.getNormalBoothTextColor(showKey, groupId);
            c = databaseHelper.db.rawQuery(query, null);
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    String rawColor = c.getString(c.getColumnIndexOrThrow("custom_text1"));
                    String[] rgb = rawColor.split(",");
                    if (rgb.length >= 3) {
                        int r = Integer.parseInt(rgb[0]);
                        int g = Integer.parseInt(rgb[1]);
                        int b = Integer.parseInt(rgb[2]);
                        return android.graphics.Color.rgb(r, g, b);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (c != null) {
                c.close();
            }
        }

        return android.graphics.Color.BLACK;
    }

    /**
     * Turns the coordinate list into points pair by pair. For example, ['1','2','3','4'] with size
     * 2 gives (1,2) then (3,4). A non-numeric entry throws to the caller's row catch.
     */
    private List<PointF> createPolyBoothPoints(List<String> coordinates, int boothPointsSize) {
        List<PointF> pointList = new ArrayList<>();

        for (int i = 0; i < boothPointsSize; i++) {
            int x = i * 2;
            int y = x + 1;
            float latA = Float.parseFloat(coordinates.get(x));
            float latB = Float.parseFloat(coordinates.get(y));
            PointF pointForList = new PointF();
            pointForList.set(latA, latB);
            pointList.add(pointForList);
        }
        return pointList;
    }

    /**
     * Pairs coordinates the same way, but adds centerPointLatA to every x and centerPointLatB to
     * every y. For example, center (100,200) turns pair (1,2) into (101,202).
     */
    private List<PointF> createPolyBoothPoints(float centerPointLatA, float centerPointLatB, List<String> coordinates, int boothPointsSize) {
        List<PointF> pointList = new ArrayList<>();

        for (int i = 0; i < boothPointsSize; i++) {
            int x = i * 2;
            int y = x + 1;
            float latA = Float.parseFloat(coordinates.get(x)) + centerPointLatA;
            float latB = Float.parseFloat(coordinates.get(y)) + centerPointLatB;
            PointF pointForList = new PointF();
            pointForList.set(latA, latB);
            pointList.add(pointForList);
        }
        return pointList;
    }

    /**
     * Builds a closed rectangle from the first two coordinates plus the width and height strings.
     * For example, origin '10','20' with width '5' and height '3' gives (10,20), (15,20), (15,23),
     * (10,23), (10,20). Fewer than two coordinates, or any non-numeric value, throws to the
     * caller.
     */
    private List<PointF> createRectangleBoothPoints(List<String> coordinates, String widthStr, String heightStr) {
        List<PointF> pointList = new ArrayList<>();


        float originX = Float.parseFloat(coordinates.get(0).trim());
        float originY = Float.parseFloat(coordinates.get(1).trim());
        float widthF = Float.parseFloat(widthStr);
        float heightF = Float.parseFloat(heightStr);
        PointF pointOrigin = new PointF();
        pointOrigin.set(originX, originY);
        pointList.add(pointOrigin);
        PointF pointOriginPlusWidth = new PointF();
        pointOriginPlusWidth.set(originX + widthF, originY);
        pointList.add(pointOriginPlusWidth);
        PointF pointOriginPlusWidthPlusHeight = new PointF();
        pointOriginPlusWidthPlusHeight.set(originX + widthF, originY + heightF);
        pointList.add(pointOriginPlusWidthPlusHeight);
        PointF pointOriginPlusHeight = new PointF();
        pointOriginPlusHeight.set(originX, originY + heightF);
        pointList.add(pointOriginPlusHeight);
        pointList.add(new PointF(originX, originY)); //adds a final point to close the rect.
        return pointList;
    }

    /**
     * Returns key_id from the first row of the link-key query for this floor plan. Returns null
     * when there is no row or the query fails.
     */
    String getLinkKey() {

        String linkKey = null;

        Cursor cursor = null;
        try {
            String query = FloorPlanQuery.getLinkKeyForFloorPlan(showKey, floorPlanKeyId);
            cursor = databaseHelper.db.rawQuery(query, null);
            if (cursor.getCount() != 0) {
                if (cursor.moveToFirst()) {
                    linkKey = cursor.getString(cursor.getColumnIndex("key_id"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return linkKey;
    }

    /**
     * Returns the canvas width and height as a PointF. A dimension not read, because there is no
     * row or parsing threw first, stays 0.
     */
    PointF getScale() {
        float scaleX = 0;
        float scaleY = 0;

        Cursor c = null;
        try {
            String query = FloorPlanQuery.getCanvas(showKey, floorPlanKeyId);

            c = databaseHelper.db.rawQuery(query, null);
            if (c.getCount() != 0) {
                if (c.moveToFirst()) {
                    // canvas size is halved for these shows
                    if (keyKeeper.getShowKey().equalsIgnoreCase("237EF231-23CF-E911-80D5-001B21D7CC11")
                            || keyKeeper.getShowKey().equalsIgnoreCase("CC8A428B-70FD-EC11-80C3-001B21D7CC11")) {

                        float sizeX = Float.parseFloat(c.getString(c.getColumnIndex("size_x")));
                        scaleX = sizeX / 2;
                        float sizeY = Float.parseFloat(c.getString(c.getColumnIndex("size_y")));
                        scaleY = sizeY / 2;
                    } else {
                        scaleX = Float.parseFloat(c.getString(c.getColumnIndex("size_x")));
                        scaleY = Float.parseFloat(c.getString(c.getColumnIndex("size_y")));
                    }
                }
            }
            c.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return new PointF(scaleX, scaleY);
    }

    /**
     * Returns the map offset from the stored size_x and size_y. On a V3 plan those values are
     * replaced by the negated insert point times the unit rate, divided by the convert ratio,
     * minus 50. For example, insert x 10, rate 12 and ratio 2 give -10*12/2-50 = -110.
     */
    PointF getOffSet(FloorPlan plan) {
        float offsetX = 0;
        float offsetY = 0;

        Cursor c = null;
        try {
            String query = FloorPlanQuery.getFloorMapOffset(showKey, floorPlanKeyId);

            c = databaseHelper.db.rawQuery(query, null);
            if (c.getCount() != 0) {
                if (c.moveToFirst()) {
                    offsetX = Float.parseFloat(c.getString(c.getColumnIndexOrThrow("size_x")));
                    offsetY = Float.parseFloat(c.getString(c.getColumnIndexOrThrow("size_y")));

                    // The V3 test and all three inputs are read from the plan argument, not from
                    // this object. With no offset row, the V3 formula is not applied and (0,0) is
                    // returned.
                    if (plan.isV3FloorPlan()) {


                        offsetX = (float) ((-plan.getInsertPoint().x * plan.getUnitRate() / plan.getBackgroundConvertRatio()) - 50);

                        offsetY = (float) ((-plan.getInsertPoint().y * plan.getUnitRate() / plan.getBackgroundConvertRatio()) - 50);

                    }
                }
            }
            c.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return new PointF(offsetX, offsetY);
    }

    /**
     * Maps each group_id to its four status colors under the keys 'soldColor', 'holdColor',
     * 'availableColor' and 'reservedColor'. A color that does not parse is stored as 0. A later
     * row with the same group_id replaces the earlier entry, and groups read before a failure are
     * kept.
     */
    Map<String, Map<String, Integer>> getCustomGroupColors() {

        Map<String, Map<String, Integer>> groupColorMap = new ArrayMap<>();

        Cursor c = null;
        try {
            String query = FloorPlanQuery.getGroupBoothColors(showKey);

            c = databaseHelper.db.rawQuery(query, null);
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        Map<String, Integer> groupColor = new ArrayMap<>();

                        int soldColor = parse(c.getString(c.getColumnIndex("sold_color")));
                        groupColor.put("soldColor", soldColor);

                        int holdColor = parse(c.getString(c.getColumnIndex("hold_color")));
                        groupColor.put("holdColor", holdColor);

                        int availableColor = parse(c.getString(c.getColumnIndex("available_color")));
                        groupColor.put("availableColor", availableColor);

                        int reservedColor = parse(c.getString(c.getColumnIndex("reserved_color")));
                        groupColor.put("reservedColor", reservedColor);

                        String groupId = c.getString(c.getColumnIndex("group_id"));

                        groupColorMap.put(groupId, groupColor);

                    } while (c.moveToNext());

                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (c != null) {
                c.close();
            }
        }
        return groupColorMap;
    }

    /**
     * Starts from a newly built Color and overrides only the values that parse to nonzero. A
     * missing or malformed database value therefore leaves the Color's own value in place.
     */
    Color getColors() {

        Color boothColor = new Color();

        Cursor c = null;
        try {
            String query = FloorPlanQuery.getBoothColorForSetup(showKey, floorPlanKeyId);

            c = databaseHelper.db.rawQuery(query, null);
            int soldColor = 0;
            int holdColor = 0;
            int availableColor = 0;
            int reservedColor = 0;
            int borderColor = 0;

            if (c.getCount() != 0) {
                if (c.moveToFirst()) {
                    soldColor = parse(c.getString(c.getColumnIndex("sold_color")));
                    holdColor = parse(c.getString(c.getColumnIndex("hold_color")));
                    availableColor = parse(c.getString(c.getColumnIndex("available_color")));
                    reservedColor = parse(c.getString(c.getColumnIndex("reserved_color")));
                    borderColor = parse(c.getString(c.getColumnIndex("border_color")));
                }
            }

            // Zero from parse means no match, so that color is left as the Color object was built.
            if (soldColor != 0) {
                boothColor.setSoldColor(soldColor);
            }
            if (holdColor != 0) {
                boothColor.setHoldColor(holdColor);
            }
            if (availableColor != 0) {
                boothColor.setAvailableColor(availableColor);
            }
            if (reservedColor != 0) {
                boothColor.setReservedColor(reservedColor);
            }
            if (borderColor != 0) {
                boothColor.setBorderColor(borderColor);
            }

            c.close();

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (c != null) {
                c.close();
            }
        }
        return boothColor;
    }

    /**
     * Removes spaces, then requires exactly three digit groups joined by commas. For example, '
     * 255, 0, 10 ' becomes '255,0,10' and gives Color.rgb(255,0,10). Null or any other shape
     * returns 0. Color.rgb sets full alpha, so even '0,0,0' gives a nonzero result, and 0 means
     * only that nothing matched.
     */
    private static int parse(String color) {
        if (color != null) {
            String rgb = color.replaceAll(" ", "");
            String regex = "([0-9]+),([0-9]+),([0-9]+)";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(rgb);
            if (matcher.matches()) {
                int r = Integer.valueOf(matcher.group(1));
                int g = Integer.valueOf(matcher.group(2));
                int b = Integer.valueOf(matcher.group(3));
                return android.graphics.Color.rgb(r, g, b);
            }
        }
        return 0;
    }

    /**
     * Static, so it needs no instance. Lists the current show's floor plans as key, title and
     * display_order, in the order the query returns them. Rows read before a failure are kept.
     */
    public static List<FloorPlanObject> getFloorPlans(Context context) {
        List<FloorPlanObject> list = new ArrayList<>();
        Cursor c = null;
        try {

            KeyKeeper keeper = KeyKeeper.getInstance(context);
            DatabaseHelper db = DatabaseHelper.getInstance(context);
            String query = FloorPlanQuery.getFloorPlanListQuery(keeper.getShowKey());
            c = db.db.rawQuery(query, null);
            if (c.getCount() != 0) {
                if (c.moveToFirst()) {
                    do {
                        String key = c.getString(c.getColumnIndexOrThrow("key_id"));
                        String title = c.getString(c.getColumnIndexOrThrow("title"));
                        int order = c.getInt(c.getColumnIndexOrThrow("display_order"));
                        list.add(new FloorPlanObject(key, title, order));
                    } while (c.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (c != null) {
                c.close();
            }
        }

        return list;
    }

    /**
     * Returns true when the first row's setup_info contains 'v3_map'. Returns false when there is
     * no row, when the value is null, or when anything throws. Returning inside the try still runs
     * finally, so the cursor is closed either way.
     */
    public boolean isV3FloorPlan() {
        Cursor cursor = null;
        try {
            String query = FloorPlanQuery.isV3FloorPlanQuery(showKey);
            cursor = databaseHelper.db.rawQuery(query, null);
            if (cursor.getCount() != 0) {
                if (cursor.moveToFirst()) {
                    String setupInfo = cursor.getString(cursor.getColumnIndexOrThrow("setup_info"));
                    return setupInfo.contains("v3_map");
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }

    /**
     * Reads the first row's description as a JSON array and parses the 'FABRICJS' string of its
     * first element as an object, then returns that object's scaleX. Returns 1.0 when there is no
     * row or any step fails.
     */
    public float getBackgroundImageScale() {
        Cursor c = null;
        try {
            String query = FloorPlanQuery.getBackgroundImageScale(showKey);
            c = databaseHelper.db.rawQuery(query, null);
            if (c.getCount() != 0) {
                if (c.moveToFirst()) {
                    String jsonData = c.getString(c.getColumnIndexOrThrow("description"));

                    JSONArray jsonArray = new JSONArray(jsonData);

                    JSONObject object = new JSONObject(jsonArray.getJSONObject(0).getString("FABRICJS"));

                    // getDouble is tried first. If it throws, scaleX is read as a string and a
                    // leading '.' gets a '0' prefix, so '.5' becomes '0.5' and returns 0.5. An
                    // empty string still reaches parseFloat, throws to the outer catch, and gives
                    // 1.0.
                    try {
                        return (float) object.getDouble("scaleX");
                    } catch (Exception exception) {
                        String scale = object.getString("scaleX");
                        if (scale.length() > 0) {
                            if (scale.startsWith(".")) {
                                scale = "0" + scale;
                            }
                        }
                        return Float.parseFloat(scale);
                    }

                }
            }
            c.close();

        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return 1.0f;

    }

    /**
     * Returns convertRateX from the first row's custom_text1 JSON. Returns 1.0 when the key is
     * absent, there is no row, or parsing fails. getOffSet divides by this value through its plan
     * argument.
     */
    public Double getBackgroundConvertRatio() {
        Cursor c = null;
        try {
            String query = FloorPlanQuery.getBackgroundConvertRatio(showKey);
            c = databaseHelper.db.rawQuery(query, null);
            if (c.getCount() != 0) {
                if (c.moveToFirst()) {
                    String jsonData = c.getString(c.getColumnIndexOrThrow("custom_text1"));
                    JSONObject object = new JSONObject(jsonData);
                    if (object.has("convertRateX")) {
                        return object.getDouble("convertRateX");
                    }
                }
            }
            c.close();

        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return 1.0;

    }

    /**
     * Maps convertUnit in custom_text1 to a multiplier: 'feet' in any case gives 12.0, and any
     * other unit gives 39.3701. A missing row or key, or bad JSON, gives 1.0.
     */
    public Double getUnitRate() {
        Cursor c = null;
        try {
            String query = FloorPlanQuery.getUnitRate(showKey);
            c = databaseHelper.db.rawQuery(query, null);
            if (c.getCount() != 0) {
                if (c.moveToFirst()) {
                    String jsonData = c.getString(c.getColumnIndexOrThrow("custom_text1"));
                    JSONObject object = new JSONObject(jsonData);
                    String convertUnit = object.getString("convertUnit");
                    if (convertUnit.equalsIgnoreCase("feet")) {
                        return 12.0;
                    } else {
                        return 39.3701;
                    }
                }
            }
            c.close();

        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return 1.0d;

    }

    /**
     * Parses INSERT_POINT of the first element of the description JSON array as 'x,y', trimming
     * each part. For example, '12.5, 40' gives (12.5, 40), and extra parts are ignored. Fewer than
     * two parts, no row, or any failure gives (0,0).
     */
    public PointF getInsertPoint() {
        Cursor c = null;
        try {
            String query = FloorPlanQuery.getInsertPoints(showKey);
            c = databaseHelper.db.rawQuery(query, null);
            if (c.getCount() != 0) {
                if (c.moveToFirst()) {
                    String jsonData = c.getString(c.getColumnIndexOrThrow("description"));
                    JSONArray jsonArray = new JSONArray(jsonData);

                    String value = jsonArray.getJSONObject(0).getString("INSERT_POINT");
                    String[] xy = value.split(",");
                    if (xy.length >= 2) {
                        float x = Float.parseFloat(xy[0].trim());
                        float y = Float.parseFloat(xy[1].trim());
                        return new PointF(x, y);
                    }
                }
            }
            c.close();

        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return new PointF();

    }

    /**
     * Inner, non-static class, so it can only be created through a FloorPlanDataSet instance, as
     * getBoothList does. It holds the text, color and rotation of a text-only item.
     */
    public class TextBox extends Booth {

        String text = "";
        Bitmap bitmap = null;
        /**
         * Starts at 0 until setTextColor is called; getBoothList sets it for every text row it
         * builds.
         */
        int textColor;
        /**
         * Kept as the raw custom_text10 string; nothing here parses it into a number.
         */
        String rotationAngle = "";

        TextBox(String boothNumber, String boothKey, String status, int subType) {
            super(boothNumber, boothKey, status, subType);
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public String getRotationAngle() {
            return rotationAngle;
        }

        public void setRotationAngle(String rotationAngle) {
            this.rotationAngle = rotationAngle;
        }

        public String getText() {
            return text;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public int getTextColor() {
            return textColor;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }
    }

    /**
     * Base type for every floor plan item. It stores number, key, status and sub_type, plus the
     * outline points and drawing state. The path and text point are set only through their
     * setters.
     */
    public static class Booth {

        /**
         * Status code from the colorStatus column; it stays 0 when that column is empty or not
         * numeric.
         */
        private int colorStatus;

        private Path path;

        /**
         * Mutable list handed out directly by getBoothPoints. getBoothList fills it with addAll,
         * and setBoothPoints replaces the whole list.
         */
        private List<PointF> boothPoints = new ArrayList<>();
        private String boothNumber;
        private String boothKey;
        private String status;
        private int subType;
        private PointF centerPoint;
        private String companyName;
        private String groupId;
        private String boxText = "";
        private int boothTextColor = android.graphics.Color.BLACK;

        /**
         * Leaves number, key, status and points at their field defaults; HotSpot() builds on this
         * constructor.
         */
        public Booth() {
        }

        Booth(String boothNumber, String boothKey, String status, int subType) {
            this.boothNumber = boothNumber;
            this.boothKey = boothKey;
            this.status = status;
            this.subType = subType;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        /**
         * Trims surrounding whitespace, so ' A12 ' gives 'A12'. Null or empty is returned
         * unchanged.
         */
        String getBoothNumber() {
            if (!TextUtils.isEmpty(boothNumber)) {
                return boothNumber.trim();
            } else {
                return boothNumber;
            }
        }

        public String getBoothKey() {
            return boothKey;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getSubType() {
            return subType;
        }

        /**
         * Returns the booth's own list, so a caller's additions or removals change the booth.
         */
        List<PointF> getBoothPoints() {
            return boothPoints;
        }

        public void setBoothPoints(List<PointF> boothPoints) {
            this.boothPoints = boothPoints;
        }

        int getColorStatus() {
            return colorStatus;
        }

        void setColorStatus(int colorStatus) {
            this.colorStatus = colorStatus;
        }

        public Path getPath() {
            return path;
        }

        public void setPath(Path path) {
            this.path = path;
        }

        /**
         * Returns whatever setPointForText stored last, or null if it was never called.
         */
        public PointF getPointForText() {
            return centerPoint;
        }

        public void setPointForText(PointF centerPoint) {
            this.centerPoint = centerPoint;
        }

        /**
         * Treats the literal text 'null' the same as an empty name. Both cases return null, so
         * callers only need to test for null.
         */
        public String getCompanyName() {
            if (!TextUtils.isEmpty(companyName) && !companyName.equals("null")) {
                return companyName;
            } else {
                return null;
            }
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getBoothTextColor() {
            return boothTextColor;
        }

        public void setBoothTextColor(int boothTextColor) {
            this.boothTextColor = boothTextColor;
        }

        /**
         * sub_type values that getBoothList recognizes, each handled by one case of its switch. 70
         * and 71 share one branch, and 73 repeats the same steps.
         */
        public class TYPE {
            public static final int BOOTH_SPACE_RECT = 1;
            public static final int BOOTH_SPACE_POLY = 2;
            public static final int BOOTH_SPACE_HOT_SPOT = 55;
            public static final int BOOTH_SPACE_BOX = 56;
            public static final int BOOTH_SPACE_TEXT = 66;
            public static final int BOOTH_V3_73 = 73;
            public static final int BOOTH_V3_70 = 70;
            public static final int BOOTH_V3_71 = 71;
        }
    }

    /**
     * Booth built from custom_text11 JSON. Every getter reads through customText11Object, which
     * getBoothList always supplies when it builds one.
     */
    public static class V3Booth extends Booth {

        CustomText11Object customText11Object;

        V3Booth(String boothNumber, String boothKey, String status, int subType, CustomText11Object customText11Object) {
            super(boothNumber, boothKey, status, subType);
            this.customText11Object = customText11Object;
        }

        public String getBoxText() {
            return customText11Object.boxText;
        }

        public int getFontColor() {
            return customText11Object.fontColor;
        }

        public int getFillColor() {
            return customText11Object.fillColor;
        }

        public String getClass1() {
            return customText11Object.class1;
        }

        /**
         * The angle is stored as a double and narrowed to float here.
         */
        public float getAngle() {
            return (float) customText11Object.angle;
        }

        public double getOpacity() {
            return customText11Object.opacity;
        }

        /**
         * Returns the field's JSONArray reference itself, so a change made to it is seen by later
         * callers.
         */
        public JSONArray getObjects() {
            return customText11Object.objects;
        }

        public PointF getV3Scale() {
            return customText11Object.v3Scale;
        }

        /**
         * Holds the parsed V3 values and has no setters. Its private fields are still readable by
         * V3Booth, because nested classes share access. The field defaults are overwritten by the
         * only constructor.
         */
        static class CustomText11Object {

            private String boxText = "";
            private int fontColor = android.graphics.Color.BLACK;
            private int fillColor = android.graphics.Color.TRANSPARENT;
            private String class1;
            private double angle;
            private double opacity;
            private JSONArray objects;
            private PointF v3Scale;


            public CustomText11Object(String boxText, int fontColor, int fillColor, String class1, double angle, double opacity, JSONArray objects, PointF v3Scale) {
                this.boxText = boxText;
                this.fontColor = fontColor;
                this.fillColor = fillColor;
                this.class1 = class1;
                this.angle = angle;
                this.opacity = opacity;
                this.objects = objects;
                this.v3Scale = v3Scale;

            }
        }
    }

    /**
     * Inner, non-static class like TextBox. Text starts gray, the fill a lighter gray and the
     * border black, until getBoothList sets them from the row.
     */
    public class Box extends Booth {

        String boxText = "";
        int fontColor = android.graphics.Color.argb(255, 105, 105, 105);
        int fillColor = android.graphics.Color.argb(255, 169, 169, 169);
        int borderColor = android.graphics.Color.argb(255, 0, 0, 0);

        Box(String boothNumber, String boothKey, String status, int subType) {
            super(boothNumber, boothKey, status, subType);
        }

        /**
         * Replaces every '|' with a line break and writes the result back into boxText, so the
         * stored text itself changes on the first call. For example, 'Hall A|Entrance' comes back
         * as two lines.
         */
        public String getBoxText() {
            if (!TextUtils.isEmpty(boxText) && boxText.contains("|")) {
                boxText = boxText.replace("|", "\n");
            }
            return boxText;
        }

        public void setBoxText(String boxText) {
            this.boxText = boxText;
        }

        public int getFontColor() {
            return fontColor;
        }

        public void setFontColor(int fontColor) {
            this.fontColor = fontColor;
        }

        public int getFillColor() {
            return fillColor;
        }

        public void setFillColor(int fillColor) {
            this.fillColor = fillColor;
        }

        public int getBorderColor() {
            return borderColor;
        }

        public void setBorderColor(int borderColor) {
            this.borderColor = borderColor;
        }
    }

    /**
     * Static nested class. Besides the downloaded bitmap it has detail fields and a link key that
     * getBoothList leaves at their empty defaults.
     */
    public static class HotSpot extends Booth {

        String imageUrl = "";
        Bitmap bitmap = null;
        String detailImageUrl = "";
        String detailDescription = "";
        String detailTitle = "";
        String linkKey = "";

        HotSpot() {
            super();
        }

        HotSpot(String boothNumber, String boothKey, String status, int subType) {
            super(boothNumber, boothKey, status, subType);
        }

        public void setImageUrl(String url) {
            this.imageUrl = url;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public String getDetailImageUrl() {
            return detailImageUrl;
        }

        public void setDetailImageUrl(String detailImageUrl) {
            this.detailImageUrl = detailImageUrl;
        }

        public String getDetailDescription() {
            return detailDescription;
        }

        public void setDetailDescription(String detailDescription) {
            this.detailDescription = detailDescription;
        }

        public String getDetailTitle() {
            return detailTitle;
        }

        public void setDetailTitle(String detailTitle) {
            this.detailTitle = detailTitle;
        }

        public String getLinkKey() {
            return linkKey;
        }

        public void setLinkKey(String linkKey) {
            this.linkKey = linkKey;
        }

        /**
         * Adds the title followed by a line break when the title is non-empty, then the
         * description when it is non-empty. For example, 'Stage' and 'Opens at 9' come back on two
         * lines, a description alone has no leading break, and two empty values give ''.
         */
        public String getTitleAndDescription() {
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(detailTitle) && detailTitle.length() > 0) {
                builder.append(detailTitle);
                builder.append("\n");
            }
            if (!TextUtils.isEmpty(detailDescription) && detailDescription.length() > 0) {
                builder.append(detailDescription);
            }

            return builder.toString();
        }
    }
}
