package app.tables;

/**
 * The path calculator every profile gets by default, kept in the editor settings slot.
 */
public class DefaultPathCalculator extends bK {
}
