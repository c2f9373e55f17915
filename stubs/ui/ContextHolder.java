// Stand-in for the holder of the plugin's current context (an Activity).
package ui;

public final class ContextHolder {
    public final Object context;

    public ContextHolder(Object context) {
        this.context = context;
    }
}
