/*
 * Holds one packed colour int for each booth status and one for the border. Each can be read and
 * replaced on its own, and no setter checks or links the values, so any int is kept as given.
 */
package com.jalralor.showcase.floorplan;

/** The colours of a floor plan's booths by status, with plain defaults until the setup sets them. */
public class Color {

    /**
     * Each default is an opaque colour built by Color.rgb from components in 0 to 255; a setter
     * replaces it for this object only, since the fields are per instance.
     */
    private int soldColor = android.graphics.Color.rgb(229, 57, 53);
    private int holdColor = android.graphics.Color.rgb(251, 192, 45);
    private int availableColor = android.graphics.Color.rgb(67, 160, 71);
    private int reservedColor = android.graphics.Color.rgb(30, 136, 229);
    private int borderColor = android.graphics.Color.BLACK;

    public int getSoldColor() {
        return soldColor;
    }

    public void setSoldColor(int soldColor) {
        this.soldColor = soldColor;
    }

    public int getHoldColor() {
        return holdColor;
    }

    public void setHoldColor(int holdColor) {
        this.holdColor = holdColor;
    }

    public int getAvailableColor() {
        return availableColor;
    }

    public void setAvailableColor(int availableColor) {
        this.availableColor = availableColor;
    }

    public int getReservedColor() {
        return reservedColor;
    }

    public void setReservedColor(int reservedColor) {
        this.reservedColor = reservedColor;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }
}
