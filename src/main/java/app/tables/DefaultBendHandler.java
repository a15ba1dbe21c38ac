package app.tables;

/**
 * The bend handler every profile gets by default.
 */
public class DefaultBendHandler extends hp {
}
