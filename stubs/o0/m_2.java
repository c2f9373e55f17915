// Stands in for the camera library's file output options: the file a recording is written to.
package o0;

import java.io.File;

public final class m_2 {
    public final Data b;

    public m_2(File file) {
        this.b = new Data(file);
    }

    public static final class Data {
        public final File c;

        Data(File file) {
            this.c = file;
        }
    }
}
