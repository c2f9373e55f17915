// Stand-in for a coroutine Job, one kind of context element.
package jobs;

import scope.ScopeElement;

public interface WorkHandle extends ScopeElement {
}
