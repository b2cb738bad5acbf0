/*
 * Prints a text dump of every floor plan's data to standard output. print starts an ImageServer on
 * the given folder and sets ImageWebservices' base URL to it before any FloorPlanDataSet is built.
 * It then loads a data set for each plan key returned by getFloorPlans and prints its plan-level
 * settings. After that it prints one line per booth, built by booth. point and color are the
 * shared formatters for coordinates and colour ints.
 */
package com.jalralor.showcase.floorplan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import com.jalralor.showcase.webservices.ImageServer;
import com.jalralor.showcase.webservices.type.ImageWebservices;

import java.io.File;
import java.util.Map;

/**
 * Plays the floor-plan screen's part for the start: a FloorPlanDataSet for each floor plan of the
 * show, and every figure and booth it gives, with the image server stand-in serving hot spots.
 */
public class FloorPlanScreen {

    public static void print(Context context, File images) throws Exception {
        ImageServer server = new ImageServer(images);
        // getBaseUrl ends with "/", so the service's base URL points at the root of the served
        // folder.
        ImageWebservices.getInstance(context).setBaseUrl(server.getBaseUrl());
        try {
            for (FloorPlanObject plan : FloorPlanDataSet.getFloorPlans(context)) {
                // Each plan gets its own data set, built from the plan's key, so all values
                // printed below belong to this one plan.
                FloorPlanDataSet dataSet = new FloorPlanDataSet(context, plan.getKey());
                System.out.println("floor plan " + plan.getKey() + " \"" + plan.getTitle() + "\" (order " + plan.getOrder() + ")");
                System.out.println("  V3: " + dataSet.isV3FloorPlan() + ", scale " + point(dataSet.getScale())
                        + ", offset " + point(dataSet.getOffSet(dataSet)) + ", link key " + dataSet.getLinkKey());
                Color colors = dataSet.getColors();
                System.out.println("  colours: sold " + color(colors.getSoldColor()) + ", hold " + color(colors.getHoldColor())
                        + ", available " + color(colors.getAvailableColor()) + ", reserved " + color(colors.getReservedColor())
                        + ", border " + color(colors.getBorderColor()));
                // The map is nested as group key, then name, then colour. A group "A" holding only
                // "x" mapped to 0xFF000000 prints "  group A: x #FF000000", the leading space
                // coming from the inner append.
                for (Map.Entry<String, Map<String, Integer>> group : dataSet.getCustomGroupColors().entrySet()) {
                    StringBuilder groupColors = new StringBuilder();
                    for (Map.Entry<String, Integer> entry : group.getValue().entrySet()) {
                        groupColors.append(' ').append(entry.getKey()).append(' ').append(color(entry.getValue()));
                    }
                    System.out.println("  group " + group.getKey() + ":" + groupColors);
                }
                System.out.println("  background image scale " + dataSet.getBackgroundImageScale() + ", convert ratio "
                        + dataSet.getBackgroundConvertRatio() + ", unit rate " + dataSet.getUnitRate()
                        + ", insert point " + point(dataSet.getInsertPoint()));
                System.out.println("  last installed " + dataSet.getLastMapInstalled() + ", latest updated " + dataSet.getLatestUpdated());
                // Each booth goes on its own indented line under its plan.
                for (FloorPlanDataSet.Booth booth : dataSet.getBoothList()) {
                    System.out.println("  " + booth(booth));
                }
            }
        } finally {
            // Runs whether the loop finishes or throws, so the HTTP server started above is shut
            // down in both cases.
            server.stop();
        }
    }

    /**
     * Starts with the fields every booth has, led by its runtime class name, so the subtype is
     * visible. Then it adds the fields of the first subtype that matches below; a booth of none of
     * these types ends after its points.
     */
    private static String booth(FloorPlanDataSet.Booth booth) {
        StringBuilder text = new StringBuilder(booth.getClass().getSimpleName() + " " + booth.getSubType() + " number "
                + booth.getBoothNumber() + ", key " + booth.getBoothKey() + ", status " + booth.getStatus() + ", colour status "
                + booth.getColorStatus() + ", company " + booth.getCompanyName() + ", group " + booth.getGroupId()
                + ", text colour " + color(booth.getBoothTextColor()) + ", points");
        for (PointF point : booth.getBoothPoints()) {
            text.append(' ').append(point(point));
        }
        if (booth instanceof FloorPlanDataSet.Box) {
            FloorPlanDataSet.Box box = (FloorPlanDataSet.Box) booth;
            // Line breaks in the box text are written as a backslash and n, so the booth stays on
            // a single output line.
            text.append(", text \"").append(box.getBoxText().replace("\n", "\\n")).append("\" font ").append(color(box.getFontColor()))
                    .append(" fill ").append(color(box.getFillColor())).append(" border ").append(color(box.getBorderColor()));
        } else if (booth instanceof FloorPlanDataSet.TextBox) {
            FloorPlanDataSet.TextBox textBox = (FloorPlanDataSet.TextBox) booth;
            text.append(", text \"").append(textBox.getText()).append("\" colour ").append(color(textBox.getTextColor()))
                    .append(" angle ").append(textBox.getRotationAngle());
        } else if (booth instanceof FloorPlanDataSet.HotSpot) {
            Bitmap bitmap = ((FloorPlanDataSet.HotSpot) booth).getBitmap();
            // A hot spot with no bitmap prints "none"; otherwise the size prints as width by
            // height, for example "64x32".
            text.append(", image ").append(bitmap == null ? "none" : bitmap.getWidth() + "x" + bitmap.getHeight());
        } else if (booth instanceof FloorPlanDataSet.V3Booth) {
            FloorPlanDataSet.V3Booth v3 = (FloorPlanDataSet.V3Booth) booth;
            text.append(", text \"").append(v3.getBoxText()).append("\" class ").append(v3.getClass1()).append(" font ")
                    .append(color(v3.getFontColor())).append(" fill ").append(color(v3.getFillColor())).append(" angle ")
                    .append(v3.getAngle()).append(" opacity ").append(v3.getOpacity()).append(" scale ").append(point(v3.getV3Scale()))
                    .append(" objects ").append(v3.getObjects());
        }
        return text.toString();
    }

    private static String point(PointF point) {
        // Floats print through string concatenation, so PointF(1.5f, 2f) gives "(1.5,2.0)".
        return "(" + point.x + "," + point.y + ")";
    }

    private static String color(int color) {
        // %X prints an Integer's two's-complement bits, so a negative int shows as eight hex
        // digits rather than with a minus sign: -16711936 gives "#FF00FF00".
        return String.format("#%08X", color);
    }
}
