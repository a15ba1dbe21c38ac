package app.layout;

/** Gives the box of a node. */
public interface BoundsSource {
    Box boundsOf(Object node);
}
