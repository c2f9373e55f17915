// Stand-in for the placeholder value that FunctionAdapter's kind 7 returns.
package values;

public enum Placeholder {
    VALUE
}
