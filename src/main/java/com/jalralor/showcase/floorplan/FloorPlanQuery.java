/*
 * Builds raw SQL strings for floor-plan data: booth layout, canvas and offset sizes, colors,
 * exhibitor status, hotspots and the floor-plan list. None of these methods runs a query; each
 * returns text for the caller to execute. Every value is inlined through quote(), so callers pass
 * raw keys and booth numbers unescaped. Most methods take an optional parentKey that narrows
 * results to one parent and is skipped when null or empty. Where there is an ORDER BY or LIMIT, it
 * is appended last, after any optional filter.
 */
package com.jalralor.showcase.floorplan;

import android.database.DatabaseUtils;
import android.text.TextUtils;

class FloorPlanQuery {

    /**
     * Rows come back newest first by updated, so row one is the most recently updated match.
     */
    static String getLinkKeyForFloorPlan (String showKey, String parentKey) {

        String query = "Select inv_mast.key_id from SHOW_DB.inv_mast where inv_mast.show_id = "+ quote(showKey) +
                " and inv_mast.active = 1 and inv_mast.sub_type = 10 and inv_mast.type = 619 ";
        // The trailing space on each fragment lets the next appended clause join without a
        // separator.
        if (!TextUtils.isEmpty(parentKey)) {
            query += "and inv_mast.parent_key = " + quote(parentKey) + " ";
        }
        // Added after the optional parent filter because every WHERE condition must come before
        // ORDER BY.
        query += "order by updated desc ";

        return query;
    }

    static String getBooth (String showKey, String parentKey) {

        // Left joins keep every qualifying booth even without a matching exhibitor or group; those
        // columns come back null. company_name is selected twice, once as override_company_name,
        // so both names are always present and equal here. Booths must have a non-null
        // custom_text1 and status 1 or 2.
        String query = "SELECT sup_mast.key_id group_id,inv_mast.title, inv_mast.key_id, inv_mast.size_x, inv_mast.size_y, inv_mast.booth_no, inv_mast.loc_x, inv_mast.loc_y, inv_mast.status," +
                " inv_mast.warning_qty, inv_mast.custom_text1, inv_mast.custom_text2, inv_mast.custom_text3, inv_mast.custom_text6, inv_mast.custom_text7, inv_mast.custom_text8," +
                " inv_mast.custom_text9, inv_mast.custom_text10, inv_mast.custom_text11, con_parent.company_name, con_parent.company_name as override_company_name ," +
                " con_parent.key_id as exhibtior_key, con_parent.status as exhibitorstatus, con_detail.status as colorStatus, inv_mast.sub_type FROM SHOW_DB.inv_mast " +
                "left join SHOW_DB.con_detail on con_detail.booth_no = inv_mast.booth_no and con_detail.active = 1 and con_detail.show_id = "+ quote(showKey) +
                " and con_detail.type = 407 " +
                "left join SHOW_DB.con_parent on con_detail.parent_key = con_parent.key_id" +
                " and con_parent.active = 1 and con_parent.show_id = "+ quote(showKey) +
                " and con_parent.active = 1 " +
                "and (con_parent.type = 623 or (con_parent.type = 653 and con_parent.status = 2)) and con_parent.status in (2,3,4) " +
                "left join con_parent con_parent2 on con_parent.key_id = con_parent2.parent_key and con_parent2.active = 1 " +
                "left join SHOW_DB.sup_mast on (inv_mast.group_key = sup_mast.key_id) and sup_mast.active = 1 WHERE inv_mast.show_id = "+ quote(showKey) +
                " and inv_mast.type = 619 and inv_mast.sub_type in (1,2, 55, 56, 59, 66, 70, 71, 73) " +
                "and inv_mast.custom_text1 IS NOT NULL and inv_mast.status in (1,2) ";
        if (!TextUtils.isEmpty(parentKey)) {
            query += "and inv_mast.parent_key = " + quote(parentKey) + " ";
        }
        // Booths are sorted by sub_type descending; no secondary key is given, so order within one
        // sub_type is up to the database.
        query += "order by inv_mast.sub_type desc ";

        return query;
    }

    static String getExhibitorStatus (String showKey, String boothNumber) {

        // Unlike getBooth this uses inner joins, so it returns nothing unless the booth number
        // matches an active con_detail row whose parent passes the type and status checks.
        return "select con_parent.company_name, con_parent.key_id, con_parent.status as status, " +
                "con_detail.status as colorStatus, con_detail.booth_no " +
                "from SHOW_DB.con_parent join SHOW_DB.con_detail on con_detail.parent_key = con_parent.key_id and con_detail.show_id = "+ quote(showKey) +" " +
                "and con_detail.active = 1 and con_detail.type = 407 and con_detail.booth_no = "+ quote(boothNumber) +" Where con_parent.show_id = "+ quote(showKey) +" " +
                "and con_parent.active = 1 and (con_parent.type = 623 or (con_parent.type = 653 and con_parent.status = 2)) and con_parent.status in (2,3,4)";
    }

    //Get Hotspot content
    static String getHotSpotInformation (String showKey, String selectedId, String parentKey) {

        // Filters on key_id, so it returns only the selected hotspot. Its sub_type set is
        // getBooth's set without 71.
        String query = "SELECT inv_mast.title, inv_mast.key_id, inv_mast.link_key, inv_mast.description " +
                "FROM SHOW_DB.inv_mast WHERE inv_mast.show_id = " + quote(showKey) + " and inv_mast.type = 619 " +
                "and inv_mast.sub_type in (1,2, 55, 56, 59, 66, 70, 73) and inv_mast.active = 1 " +
                "and inv_mast.key_id = " + quote(selectedId) + " " +
                "and inv_mast.custom_text1 IS NOT NULL and inv_mast.status in (1,2) ";
        if (!TextUtils.isEmpty(parentKey)) {
            query += "and inv_mast.parent_key = " + quote(parentKey) + " ";
        }

        return query;
    }

    static String getCanvas (String showKey, String parentKey) {

        // Newest rows come first by updated, so the first row holds the current canvas width and
        // height.
        String query = "select inv_mast.size_x, inv_mast.size_y FROM SHOW_DB.inv_mast WHERE inv_mast.show_id = "+ quote(showKey) +" " +
                "and inv_mast.active = 1 and inv_mast.type = 619 and inv_mast.sub_type = 9 ";

        if (!TextUtils.isEmpty(parentKey)) {
            query += "and inv_mast.parent_key = " + quote(parentKey) + " ";
        }

        query += "Order by updated desc";


        return query;
    }

    static String getFloorMapOffset (String showKey, String parentKey) {

        // Columns are unqualified but resolve to inv_mast, the only table in the query.
        String query = "select size_x, size_y FROM SHOW_DB.inv_mast where inv_mast.show_id = "+ quote(showKey) +
                " and inv_mast.active = 1 and inv_mast.type = 619 and inv_mast.sub_type = 50 ";
        if (!TextUtils.isEmpty(parentKey)) {
            query += "and inv_mast.parent_key = " + quote(parentKey) + " ";
        }
        query += "Order by updated desc";

        return query;
    }

    static String getBoothColorForSetup (String showKey, String parentKey) {

        // The aliases let callers read colors by name. Here custom_text2 is hold and custom_text3
        // is available. There is no ORDER BY, so if several rows match, their order is
        // unspecified.
        String query = "Select inv_mast.custom_text1 as sold_color, inv_mast.custom_text2 as hold_color, inv_mast.custom_text3 as available_color," +
                " inv_mast.custom_text4 as reserved_color, inv_mast.custom_text5 as selected_color, inv_mast.custom_text6 as border_color" +
                " from SHOW_DB.inv_mast where inv_mast.show_id = "+ quote(showKey) +" and inv_mast.active = 1 and inv_mast.sub_type = 11 and inv_mast.type = 619 ";
        if(!TextUtils.isEmpty(parentKey)) {
            query += "and inv_mast.parent_key = " + quote(parentKey) + " ";
        }

        return query;
    }

    static String getGroupBoothColors(String showKey) {

        // The column mapping differs from getBoothColorForSetup: custom_text2 is available,
        // custom_text3 is hold, custom_text5 is reserved, and custom_text4 is not read. One row
        // comes back per group, in display_order.
        return "select sup_mast.key_id as group_id, sup_mast.title, sup_mast.description, sup_mast.custom_text1 as sold_color, sup_mast.custom_text2 as available_color, sup_mast.custom_text3 as hold_color," +
                " sup_mast.custom_text5 as reserved_color, sup_mast.display_order From SHOW_DB.sup_mast" +
                " where sup_mast.active = 1 and sup_mast.show_id = "+ quote(showKey) +" and sup_mast.type = 904 Order by sup_mast.display_order";

    }

    static String getLatestBoothUpdate (String showKey, String parentKey) {

        String query = "SELECT inv_mast.updated FROM SHOW_DB.inv_mast WHERE inv_mast.show_id = "+ quote(showKey) +" " +
                "and inv_mast.type = 619 and inv_mast.sub_type = 1 and inv_mast.active = 1 and inv_mast.custom_text1 IS NOT NULL " +
                "and inv_mast.status in (1,2) ";
        if(!TextUtils.isEmpty(parentKey)) {
            query += "and inv_mast.parent_key = " + quote(parentKey) + " ";
        }
        // LIMIT 1 after the descending sort yields one row, the latest updated value among
        // matching booths.
        query += "Order by inv_mast.updated desc Limit 1";
        
        return query;
    }


    static String getFloorPlanListQuery(String showKey) {

        // Rows are sorted ascending by display_order.
        return "select key_id, title, display_order from SHOW_DB.sup_mast " +
                "where show_id = "+ quote(showKey) +" and type = 979 and active = 1 " +
                "Order by display_order asc ";
    }
    
    static String isV3FloorPlanQuery(String showKey) {

        // Returns the setup_info text; how it is interpreted is left to the caller.
        return "select frm_mast.setup_info from SHOW_DB.frm_mast where frm_mast.show_id = "+ quote(showKey) +
                " and frm_mast.type = 316 and frm_mast.active = 1 and frm_mast.sub_type = 1";
        
    }
    
    static String getBackgroundImageScale(String showKey) {

        // Produces the same SQL as getInsertPoints apart from a trailing space, reading the same
        // description column.
        return "select description from SHOW_DB.inv_mast " +
                "where inv_mast.show_id = "+ quote(showKey) +" and inv_mast.type = 619 and inv_mast.active = 1 and inv_mast.sub_type = 10 ";

    }

    static String getBackgroundConvertRatio (String showKey) {

        // Identical in effect to getUnitRate; both read sup_mast.custom_text1 for the show's
        // active type 979 rows.
        return "select sup_mast.custom_text1 From SHOW_DB.sup_mast where sup_mast.show_id = " + quote(showKey) + " and sup_mast.type = 979 and sup_mast.active = 1 ";
    }

    static String getUnitRate (String showKey) {

        return "select sup_mast.custom_text1 From SHOW_DB.sup_mast where sup_mast.show_id = " + quote(showKey) + " and sup_mast.type = 979 and sup_mast.active = 1";
    }

    static String getInsertPoints (String showKey) {
        return "select description from SHOW_DB.inv_mast " +
                "where inv_mast.show_id = "+ quote(showKey) +" and inv_mast.type = 619 and inv_mast.active = 1 and inv_mast.sub_type = 10";
    }

    static String getNormalBoothTextColor (String showKey, String groupKey) {

        // Joins sup_mast to itself: group_info2 rows whose custom_link1 equals the group's key_id
        // supply custom_text1 next to the group title. It is an inner join, so a group with no
        // linked row returns nothing.
        return "select sup_mast.title, group_info2.custom_text1 From SHOW_DB.sup_mast join sup_mast group_info2" +
                " on group_info2.custom_link1 = sup_mast.key_id and group_info2.show_id = " + quote(showKey) +
                " and group_info2.type = 349 and group_info2.active = 1 where sup_mast.show_id = " + quote(showKey) +" and sup_mast.key_id = " + quote(groupKey) + " and sup_mast.type = 904 and sup_mast.active = 1";
    }

    /**
     * String.valueOf turns null into the text null before escaping. sqlEscapeString wraps the
     * value in single quotes and doubles inner quotes, for example O'Neil becomes 'O''Neil'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
