// Stands in for the camera library's video recorder: its in-progress recording and how it finished.
package o0;

public class f0_2 {
    public int V;
    public Throwable D;
    public Recording r_3;
    public int finishedCode = -1;

    public void i(int code) {
        this.finishedCode = code;
    }

    public static class Recording {
        public boolean v;
    }
}
