// Stands in for an operation's progress flags.
package ops;

public class Progress {
    public boolean completed;
    public boolean cancelled;
}
