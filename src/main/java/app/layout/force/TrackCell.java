/*
 * Adapts a grid Column to the Track interface by forwarding each call to it; it keeps no state of
 * its own, so setPosition and setSize change the column itself.
 */
package app.layout.force;

import app.core.grid.Column;

/**
 * Track backed by a grid column.
 */
class TrackCell implements Track {
    private final Column column;

    TrackCell(Column column) {
        this.column = column;
    }

    public double getPosition() {
        return column.getPosition();
    }

    public double getLeadingInset() {
        return column.getLeadingInset();
    }

    public double getTrailingInset() {
        return column.getTrailingInset();
    }

    public void setPosition(double number) {
        column.setPosition(number);
    }

    public double getMinimumSize() {
        return column.getMinimumSize();
    }

    public void setSize(double number) {
        column.setSize(number);
    }

    public double getSize() {
        return column.getSize();
    }
}
