package app.layout.force;

import java.util.List;

/**
 * The area that the items of a run cover, each item taken as a square of its size around its
 * position; no items cover an empty area at the origin.
 */
public class ItemBounds {
    private double minX;
    private double minY;
    private double maxX;
    private double maxY;

    ItemBounds(List<LayoutItem> items) {
        if (items.isEmpty()) {
            return;
        }
        minX = minY = Double.MAX_VALUE;
        maxX = maxY = -Double.MAX_VALUE;
        for (LayoutItem item : items) {
            minX = Math.min(minX, item.getX() - item.getRadius());
            maxX = Math.max(maxX, item.getX() + item.getRadius());
            minY = Math.min(minY, item.getY() - item.getRadius());
            maxY = Math.max(maxY, item.getY() + item.getRadius());
        }
    }

    public Vector3 getCenter() {
        return new Point3F((minX + maxX) / 2.0d, (minY + maxY) / 2.0d, 0.0d);
    }

    public double getWidth() {
        return maxX - minX;
    }

    public double getHeight() {
        return maxY - minY;
    }
}
