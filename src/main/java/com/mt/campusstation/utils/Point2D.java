package com.mt.campusstation.utils;

/**
 * A point of the plane (here latitude as x, longitude as y), compared by its coordinates.
 */
public abstract class Point2D {

    public static class Double extends Point2D {
        public double x;
        public double y;

        public Double(double x, double y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Double && ((Double) o).x == x && ((Double) o).y == y;
        }

        @Override
        public int hashCode() {
            return java.lang.Double.valueOf(x).hashCode() * 31 + java.lang.Double.valueOf(y).hashCode();
        }
    }
}
