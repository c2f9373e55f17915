// Stands in for the library's delegate type that app.media2.Holder carries.
package delegates;

public interface Delegate {
}
