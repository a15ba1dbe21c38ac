package app.tables;

/**
 * The path calculator every profile gets by default.
 */
public class DefaultPathCalculator extends bK {
}
