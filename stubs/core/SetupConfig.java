// Stands in for the camera library's configuration of a video setup.
package core;

public class SetupConfig {
}
