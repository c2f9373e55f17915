// Stand-in for the Kotlin Unit value that tasks return.
package base;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
