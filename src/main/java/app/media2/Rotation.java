/*
 * Lists the four quarter-turn rotations, from 0 to 270 degrees, each holding its degree value, and
 * looks up the constant for an exact degree value.
 */
package app.media2;

import app.tasks.Strings;

import errors.Failures;

public enum Rotation {
    ROTATE_0(0),
    ROTATE_90(90),
    ROTATE_180(180),
    ROTATE_270(270);

    private final int degrees;

    private Rotation(int degrees) {
        this.degrees = degrees;
    }

    /**
     * Linear search over the constants that accepts only exact matches, so 360, -90 or 45 all
     * reach Failures.fail. Null is returned only if that call returns normally.
     */
    public static Rotation fromDegrees(int degrees) {
        for (Rotation rotation : Rotation.values()) {
            if (rotation.degrees != degrees) continue;
            return rotation;
        }
        Failures.fail(Strings.concat("Invalid rotation degrees specified: ", degrees));
        return null;
    }

    public final int getDegrees() {
        return this.degrees;
    }
}
