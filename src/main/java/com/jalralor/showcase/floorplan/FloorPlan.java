package com.jalralor.showcase.floorplan;

import android.graphics.PointF;

/** The figures of a floor plan that its V3 offset is worked out from. */
public interface FloorPlan {

    boolean isV3FloorPlan();

    PointF getInsertPoint();

    Double getUnitRate();

    Double getBackgroundConvertRatio();
}
