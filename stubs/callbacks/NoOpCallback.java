// Stands in for a plugin callback picked by kind that ignores the result it gets.
package callbacks;

import functions.Action;

public final class NoOpCallback implements Action {
    public final int kind;

    public NoOpCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
    }
}
