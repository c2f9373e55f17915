/*
 * Checks that Rotation.fromDegrees maps each of the four right angles to its constant and rejects
 * any other value.
 */
package app.media2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class RotationTest {
    @Test
    public void fromDegreesMatchesExactly() {
        assertEquals(Rotation.ROTATE_0, Rotation.fromDegrees(0));
        assertEquals(Rotation.ROTATE_90, Rotation.fromDegrees(90));
        assertEquals(Rotation.ROTATE_180, Rotation.fromDegrees(180));
        assertEquals(Rotation.ROTATE_270, Rotation.fromDegrees(270));
        // A full turn is not wrapped back to 0. It is refused, and the message repeats the degrees
        // it was given.
        Exception e = assertThrows(IllegalArgumentException.class, () -> Rotation.fromDegrees(360));
        assertEquals("Invalid rotation degrees specified: 360", e.getMessage());
    }
}
