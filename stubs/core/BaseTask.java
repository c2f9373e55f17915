// Stand-in for the function base type that the app's task interfaces extend.
package core;

public interface BaseTask {
}
