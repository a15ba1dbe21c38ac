package app.layout.force;

/**
 * A row or column of a grid as the grid solver reads it.
 */
interface Track {
    double getPosition();

    double getSize();

    double getMinimumSize();
}
