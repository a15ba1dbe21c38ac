package app.layout.force;

/**
 * Settings of a node for a run, made by the run's modifiers.
 */
public interface NodeSettings {
    void setCollapsed(boolean collapsed);

    void setParent(LayoutItem parent);

    double spacing();

    void setSpacing(double spacing);
}
