/*
 * Exercises FloorPlanDataSet for plan FP1. It checks which booth class each inv_mast row becomes,
 * with the outline and colours it reads, and how v3 plans take their geometry from JSON. It also
 * checks that rows that fail are skipped, and where colours, scale, offset, unit rate, link key
 * and freshness come from, with their fallbacks when rows are missing. Rows go in through booth()
 * and row() first; only then is a data set built, because the constructor reads the database.
 */
package com.jalralor.showcase.floorplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import com.jalralor.showcase.ShowTest;
import com.jalralor.showcase.persistent.KeyKeeper;
import com.jalralor.showcase.utils.Formatter;
import com.jalralor.showcase.webservices.ImageServer;
import com.jalralor.showcase.webservices.type.ImageWebservices;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class FloorPlanDataSetTest extends ShowTest {

    private static final String PLAN = "FP1";
    private static final int RED = android.graphics.Color.RED;
    private static final int BLACK = android.graphics.Color.BLACK;

    private FloorPlanDataSet dataSet() {
        // Each call reads the database afresh, so every row a test needs must be in place before
        // it.
        return new FloorPlanDataSet(context, PLAN);
    }

    /** A booth row of the plan: 10,20 sized 30 by 40 unless more pairs say otherwise. */
    private void booth(String key, Object subType, String coordinates, Object... more) {
        // Pairs appended after these defaults override them, because ContentValues keeps the last
        // value put for a column; booth_no is padded so the tests see whether the reader trims it,
        // as getBoothNumber giving R1 shows.
        List<Object> pairs = new ArrayList<>(Arrays.asList("key_id", key, "booth_no", " " + key + " ", "type", 619,
                "sub_type", subType, "custom_text1", coordinates, "size_x", 30, "size_y", 40, "status", 1, "parent_key", PLAN));
        pairs.addAll(Arrays.asList(more));
        row("inv_mast", pairs.toArray());
    }

    private static String v3(String bgColor, String fontColor) {
        // left 1, top 2, width 3, height 4 give the rectangle in V3_RECT; the colours are spliced
        // in as text, so a test can pass a malformed one.
        return "{title:'V', class1:'booth', angle:15, opacity:0.5, objects:[], scaleX:2, scaleY:3,"
                + " left:1, top:2, width:3, height:4, bgColorCustom:'" + bgColor + "', fontColorCustom:'" + fontColor + "'}";
    }

    private void makeV3() {
        // A setup row whose JSON sets v3_map makes isV3FloorPlan true and switches booths to JSON
        // geometry.
        row("frm_mast", "type", 316, "sub_type", 1, "setup_info", "{v3_map:true}");
    }

    private static String outline(FloorPlanDataSet.Booth booth) {
        StringBuilder text = new StringBuilder();
        // Points are rounded and joined as x,y with spaces, so a booth with no points gives an
        // empty string.
        for (PointF point : booth.getBoothPoints()) {
            text.append(text.length() == 0 ? "" : " ").append(Math.round(point.x)).append(',').append(Math.round(point.y));
        }
        return text.toString();
    }

    /**
     * A booth at 10,20 sized 30 by 40 has corners 10,20 40,20 40,60 10,60, with the first point
     * repeated to close the ring; V3_RECT has four points and no repeat.
     */
    private static final String CLOSED_RECT = "10,20 40,20 40,60 10,60 10,20";
    private static final String V3_RECT = "1,2 4,2 4,6 1,6";

    @Test
    public void floorPlansComeInDisplayOrder() {
        // The rows go in out of order and FP3 is inactive, so the result must be sorted by
        // display_order and drop FP3.
        row("sup_mast", "key_id", "FP2", "title", "Hall B", "type", 979, "display_order", 2);
        row("sup_mast", "key_id", "FP1", "title", "Hall A", "type", 979, "display_order", 1);
        row("sup_mast", "key_id", "FP3", "title", "Old", "type", 979, "display_order", 0, "active", 0);
        List<FloorPlanObject> plans = FloorPlanDataSet.getFloorPlans(context);
        assertEquals(2, plans.size());
        assertEquals("FP1 Hall A 1", plans.get(0).getKey() + " " + plans.get(0).getTitle() + " " + plans.get(0).getOrder());
        assertEquals("FP2", plans.get(1).getKey());
    }

    @Test
    public void boothListBuildsEverySubType() throws Exception {
        // The hot spot H1 needs an image: a temporary folder laid out as hotspot/<show key>/H1.png
        // holds a copy of the app icon, and the image web services point at a local ImageServer
        // serving it.
        File images = Files.createTempDirectory("images").toFile();
        new File(images, "hotspot/" + SHOW).mkdirs();
        Files.copy(new File("src/main/res/drawable/default_menu_icon.png").toPath(), new File(images, "hotspot/" + SHOW + "/H1.png").toPath());
        ImageServer server = new ImageServer(images);
        ImageWebservices.getInstance(context).setBaseUrl(server.getBaseUrl());

        // G1 is a group whose text colour row G1-TEXT links to it through custom_link1; E1 is an
        // exhibitor with status 3, and its con_detail row ties it to booth R1 through a padded
        // booth_no with status 2.
        row("sup_mast", "key_id", "G1", "type", 904, "title", "Gold");
        row("sup_mast", "key_id", "G1-TEXT", "type", 349, "custom_link1", "G1", "custom_text1", "255,0,0");
        row("con_parent", "key_id", "E1", "type", 623, "status", 3, "company_name", "Acme");
        row("con_detail", "parent_key", "E1", "type", 407, "booth_no", " R1 ", "status", 2);
        booth("R1", 1, "10,20", "group_key", "G1");
        // The polygon's points are shifted by loc_x and loc_y, so 1,2 becomes 101,202.
        booth("P1", 2, "1,2,3,4,5,6", "loc_x", 100, "loc_y", 200);
        // Spaces around the comma in the coordinates are tolerated.
        booth("H1", 55, "10 , 20");
        // The pipe in the title becomes a line break, and custom_text6, 7 and 9 give the font,
        // fill and border colours.
        booth("X1", 56, "10,20", "title", "Line 1|Line 2", "custom_text6", "1,2,3", "custom_text7", "4,5,6", "custom_text9", "7,8,9");
        // custom_text6 gives the text colour, spaces allowed, and custom_text10 the rotation
        // angle.
        booth("T1", 66, "10,20", "title", "Hall", "custom_text6", "9, 9, 9", "custom_text10", "45");
        booth("V70", 70, "10,20", "custom_text11", v3("#336699ff", "black"));
        booth("V71", 71, "10,20", "custom_text11", v3("transparent", "#00ff00ff"));
        booth("V73", 73, "10,20", "custom_text11", v3("#ffffff", "#ff0000"));
        List<FloorPlanDataSet.Booth> booths = dataSet().getBoothList();
        // The bitmap is fetched while getBoothList runs, so the server may stop right after it.
        server.stop();

        List<String> keys = new ArrayList<>();
        for (FloorPlanDataSet.Booth booth : booths) {
            keys.add(booth.getBoothKey() + ":" + booth.getClass().getSimpleName());
            // Every booth except the sub type 2 polygon gets the closed rectangle from its
            // coordinates and size.
            if (booth.getSubType() != 2) {
                assertEquals(booth.getBoothKey(), CLOSED_RECT, outline(booth));
            }
        }
        // The expected order runs by sub_type from highest to lowest, not by insertion.
        assertEquals(List.of("V73:V3Booth", "V71:V3Booth", "V70:V3Booth", "T1:TextBox", "X1:Box", "H1:HotSpot",
                "P1:Booth", "R1:Booth"), keys);

        FloorPlanDataSet.V3Booth v73 = (FloorPlanDataSet.V3Booth) booths.get(0);
        // Title, class1, angle, opacity and scaleX/scaleY come straight from the custom_text11
        // JSON.
        assertEquals("V booth 15.0 0.5 2.0 3.0", v73.getBoxText() + " " + v73.getClass1() + " " + v73.getAngle() + " "
                + v73.getOpacity() + " " + v73.getV3Scale().x + " " + v73.getV3Scale().y);
        // The asserted colours: white #ffffff and transparent fills read as 0, and #336699ff reads
        // as opaque 0x336699; #ff0000 and #00ff00ff fonts read as red and green, and black as
        // black.
        assertEquals(0, v73.getFillColor());
        assertEquals(RED, v73.getFontColor());
        assertEquals(0, ((FloorPlanDataSet.V3Booth) booths.get(1)).getFillColor());
        assertEquals(android.graphics.Color.GREEN, ((FloorPlanDataSet.V3Booth) booths.get(1)).getFontColor());
        assertEquals(android.graphics.Color.rgb(0x33, 0x66, 0x99), ((FloorPlanDataSet.V3Booth) booths.get(2)).getFillColor());
        assertEquals(BLACK, ((FloorPlanDataSet.V3Booth) booths.get(2)).getFontColor());

        FloorPlanDataSet.TextBox text = (FloorPlanDataSet.TextBox) booths.get(3);
        assertEquals("Hall 45", text.getText() + " " + text.getRotationAngle());
        assertEquals(android.graphics.Color.rgb(9, 9, 9), text.getTextColor());

        FloorPlanDataSet.Box box = (FloorPlanDataSet.Box) booths.get(4);
        assertEquals("Line 1\nLine 2", box.getBoxText());
        assertEquals(Arrays.asList(android.graphics.Color.rgb(1, 2, 3), android.graphics.Color.rgb(4, 5, 6),
                android.graphics.Color.rgb(7, 8, 9)), Arrays.asList(box.getFontColor(), box.getFillColor(), box.getBorderColor()));

        assertEquals(48, ((FloorPlanDataSet.HotSpot) booths.get(5)).getBitmap().getWidth());
        // P1 is the polygon built from three coordinate pairs plus its loc offset.
        assertEquals("101,202 103,204 105,206", outline(booths.get(6)));

        FloorPlanDataSet.Booth rect = booths.get(7);
        // R1 takes its group from its row, company and status 3 from con_parent, colour status 2
        // from the con_detail row matched by booth number, and red text from the G1-TEXT row.
        assertEquals("R1 G1 Acme 3 2", rect.getBoothNumber() + " " + rect.getGroupId() + " " + rect.getCompanyName() + " "
                + rect.getStatus() + " " + rect.getColorStatus());
        assertEquals(RED, rect.getBoothTextColor());
        // P1 has no exhibitor or group, so it keeps its own status 1, no company and black text.
        assertEquals("1", booths.get(6).getStatus());
        assertNull(booths.get(6).getCompanyName());
        assertEquals(BLACK, booths.get(6).getBoothTextColor());
    }

    @Test
    public void v3PlansTakeTheOutlineFromTheJsonAndSkipOnlyABadV3Row() {
        makeV3();
        booth("V73", 73, "10,20", "custom_text11", v3("#336699ff", "black"));
        // BAD's JSON has only a colour, and V70's colour #1 is malformed; both rows are dropped
        // while R1, a plain booth, still loads.
        booth("BAD", 71, "10,20", "custom_text11", "{bgColorCustom:'transparent'}");
        booth("V70", 70, "10,20", "custom_text11", v3("#1", "black"));
        booth("R1", 1, "10,20", "custom_text11", "{left:1, top:2, width:3, height:4}");
        List<FloorPlanDataSet.Booth> booths = dataSet().getBoothList();
        assertEquals(2, booths.size());
        // In a v3 plan even the plain booth R1 takes its outline from the JSON, not from
        // custom_text1 and its size.
        assertEquals("V73 " + V3_RECT, booths.get(0).getBoothKey() + " " + outline(booths.get(0)));
        assertEquals("R1 " + V3_RECT, booths.get(1).getBoothKey() + " " + outline(booths.get(1)));
    }

    @Test
    public void polygonsWithoutACentreOrWithAnOddCount() {
        // With loc_x 0 no shift is applied, so the points stay as given.
        booth("P1", 2, "1,2,3,4", "loc_x", 0, "loc_y", 200);
        // Three numbers make an odd count: the booth still loads but has no points.
        booth("P2", 2, "1,2,3");
        List<FloorPlanDataSet.Booth> booths = dataSet().getBoothList();
        assertEquals("1,2 3,4", outline(booths.get(0)));
        assertEquals("P2", booths.get(1).getBoothKey());
        assertEquals("", outline(booths.get(1)));
    }

    @Test
    public void aRowThatFailsToParseIsSkippedAndTheRowsAfterItLoad() {
        booth("T1", 66, "10,20");
        // A text size makes X1 fail; it is skipped and P1, after it, still loads.
        booth("X1", 56, "10,20", "size_x", "wide");
        booth("P1", 2, "1,2");
        List<FloorPlanDataSet.Booth> booths = dataSet().getBoothList();
        assertEquals(2, booths.size());
        assertEquals("T1", booths.get(0).getBoothKey());
        assertEquals("P1", booths.get(1).getBoothKey());
    }

    @Test
    public void groupTextColourNeedsCommasWithoutSpaces() {
        row("sup_mast", "key_id", "G2", "type", 904);
        // The same red as in the booth-list test, but with spaces after the commas, is not read,
        // so the text stays black.
        row("sup_mast", "key_id", "G2-TEXT", "type", 349, "custom_link1", "G2", "custom_text1", "255, 0, 0");
        booth("R1", 1, "10,20", "group_key", "G2");
        assertEquals(BLACK, dataSet().getBoothList().get(0).getBoothTextColor());
    }

    @Test
    public void colorsTakeTheSetupOverTheDefaults() {
        // In the sub type 11 setup row, custom_text1 is sold, 2 hold, 3 available, 6 border and
        // the reserved colour is absent; the unreadable hold falls back to the default, while the
        // spaced available colour is still read.
        row("inv_mast", "type", 619, "sub_type", 11, "parent_key", PLAN, "custom_text1", "10,20,30", "custom_text2", "bad",
                "custom_text3", " 1, 2, 3", "custom_text6", "0,0,0");
        // A group row orders its colours differently: custom_text1 sold, 2 available, 3 hold, 5
        // reserved, and the unreadable reserved colour gives 0, not a default.
        row("sup_mast", "key_id", "G1", "type", 904, "display_order", 1, "custom_text1", "1,1,1", "custom_text2", "2,2,2",
                "custom_text3", "3,3,3", "custom_text5", "x");
        Color colors = dataSet().getColors();
        // This is the floor plan's own Color class, whose new instance holds the defaults.
        Color defaults = new Color();
        assertEquals(Arrays.asList(android.graphics.Color.rgb(10, 20, 30), defaults.getHoldColor(), android.graphics.Color.rgb(1, 2, 3),
                defaults.getReservedColor(), BLACK), Arrays.asList(colors.getSoldColor(), colors.getHoldColor(),
                colors.getAvailableColor(), colors.getReservedColor(), colors.getBorderColor()));

        Map<String, Integer> group = dataSet().getCustomGroupColors().get("G1");
        assertEquals(Arrays.asList(android.graphics.Color.rgb(1, 1, 1), android.graphics.Color.rgb(2, 2, 2),
                android.graphics.Color.rgb(3, 3, 3), 0), Arrays.asList(group.get("soldColor"), group.get("availableColor"),
                group.get("holdColor"), group.get("reservedColor")));
    }

    @Test
    public void v3PlacementComesFromTheSetupRows() {
        makeV3();
        // In the sub type 10 row, FABRICJS scaleX .5 gives the background image scale, and
        // INSERT_POINT gives the insert point, spaces allowed.
        row("inv_mast", "type", 619, "sub_type", 10, "description", "[{FABRICJS:'{\"scaleX\":\".5\"}', INSERT_POINT:'10, 20'}]");
        // convertRateX gives the background convert ratio, and convertUnit feet gives the unit
        // rate 12.
        row("sup_mast", "type", 979, "custom_text1", "{convertRateX:2, convertUnit:'feet'}");
        // In a v3 plan the sub type 9 size is the scale unchanged.
        row("inv_mast", "type", 619, "sub_type", 9, "parent_key", PLAN, "size_x", 2000, "size_y", 1000);
        row("inv_mast", "type", 619, "sub_type", 50, "parent_key", PLAN, "size_x", 7, "size_y", 8);
        FloorPlanDataSet dataSet = dataSet();
        assertTrue(dataSet.isV3FloorPlan());
        assertEquals(new PointF(2000, 1000), dataSet.getScale());
        assertEquals(0.5f, dataSet.getBackgroundImageScale(), 0);
        assertEquals(2.0, dataSet.getBackgroundConvertRatio(), 0);
        assertEquals(12.0, dataSet.getUnitRate(), 0);
        assertEquals(new PointF(10, 20), dataSet.getInsertPoint());
        // The v3 offset is not the sub type 50 size 7,8 used as is; the expected -110,-170 comes
        // out of getOffSet combining these rows.
        assertEquals(new PointF(-110, -170), dataSet.getOffSet(dataSet));
    }

    @Test
    public void legacyPlacementAndTheHalvedCanvasShows() {
        // Under this show key, with rows carrying the same show_id, the plan is legacy and its
        // scale comes out halved.
        KeyKeeper.getInstance(context).setShowKey("237ef231-23cf-e911-80d5-001b21d7cc11");
        row("inv_mast", "show_id", "237ef231-23cf-e911-80d5-001b21d7cc11", "type", 619, "sub_type", 9, "size_x", 2000, "size_y", 1000);
        row("inv_mast", "show_id", "237ef231-23cf-e911-80d5-001b21d7cc11", "type", 619, "sub_type", 50, "size_x", 7, "size_y", 8);
        row("sup_mast", "show_id", "237ef231-23cf-e911-80d5-001b21d7cc11", "type", 979, "custom_text1", "{convertUnit:'metre'}");
        // A null plan key still reads the show-wide setup rows.
        FloorPlanDataSet dataSet = new FloorPlanDataSet(context, null);
        assertFalse(dataSet.isV3FloorPlan());
        // 2000 by 1000 is halved to 1000 by 500, while the legacy offset is the sub type 50 size
        // as is.
        assertEquals(new PointF(1000, 500), dataSet.getScale());
        assertEquals(new PointF(7, 8), dataSet.getOffSet(dataSet));
        // metre gives 39.3701; with no convertRateX the ratio stays 1.
        assertEquals(39.3701, dataSet.getUnitRate(), 0);
        assertEquals(1.0, dataSet.getBackgroundConvertRatio(), 0);
    }

    @Test
    public void missingRowsGiveTheFallbacks() {
        // With no rows at all, every getter gives a neutral value (zero points, scale 1, default
        // colours, empty collections or null) instead of failing.
        FloorPlanDataSet dataSet = dataSet();
        assertEquals(new PointF(0, 0), dataSet.getScale());
        assertEquals(new PointF(0, 0), dataSet.getOffSet(dataSet));
        assertEquals(new PointF(0, 0), dataSet.getInsertPoint());
        assertEquals(1.0f, dataSet.getBackgroundImageScale(), 0);
        assertEquals(1.0, dataSet.getBackgroundConvertRatio(), 0);
        assertEquals(1.0, dataSet.getUnitRate(), 0);
        assertEquals(new Color().getSoldColor(), dataSet.getColors().getSoldColor());
        assertTrue(dataSet.getCustomGroupColors().isEmpty());
        assertTrue(dataSet.getBoothList().isEmpty());
        assertNull(dataSet.getLinkKey());
        assertNull(dataSet.getLatestUpdated());
        assertNull(dataSet.getLastMapInstalled());
        assertTrue(FloorPlanDataSet.getFloorPlans(context).isEmpty());
    }

    @Test
    public void freshnessAndLink() throws Exception {
        // The stored install time becomes getLastMapInstalled.
        KeyKeeper.getInstance(context).setFloorPlanDateTime("2026-05-01 09:30:00");
        booth("R1", 1, "10,20", "updated", "2026-04-02 10:00:00");
        booth("R2", 1, "10,20", "updated", "2026-04-03 11:00:00");
        row("inv_mast", "key_id", "L-OLD", "type", 619, "sub_type", 10, "parent_key", PLAN, "updated", "2026-01-01 00:00:00");
        row("inv_mast", "key_id", "L-NEW", "type", 619, "sub_type", 10, "parent_key", PLAN, "updated", "2026-02-01 00:00:00");
        // getLatestUpdated is the newest updated value among the rows, R2's, and the link key is
        // the sub type 10 row with the newer updated value.
        FloorPlanDataSet dataSet = dataSet();
        assertEquals(Formatter.convertStringToDate("2026-05-01 09:30:00"), dataSet.getLastMapInstalled());
        assertEquals(Formatter.convertStringToDate("2026-04-03 11:00:00"), dataSet.getLatestUpdated());
        assertEquals("L-NEW", dataSet.getLinkKey());
    }
}
