// Stands in for Kotlin's Ref.ObjectRef: a value a lambda shares with its caller.
package holders;

public final class ObjectRef {
    public Object value;
}
