package com.jalralor.showcase.floorplan;

/** A floor plan of the show: its key, title and place in the list. */
public class FloorPlanObject {

    private final String key;
    private final String title;
    private final int order;

    public FloorPlanObject(String key, String title, int order) {
        this.key = key;
        this.title = title;
        this.order = order;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public int getOrder() {
        return order;
    }
}
