// Stand-in for the Kotlin Result type that FunctionAdapter's kinds 8-10 take.
package base;

public class Result {
}
