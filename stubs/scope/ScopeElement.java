// Stand-in for an element of a coroutine context.
package scope;

public interface ScopeElement {
}
