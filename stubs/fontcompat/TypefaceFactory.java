// Stands in for the typeface compat layer: builds a typeface from the first font whose result is OK.
package fontcompat;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import fonts.FontInfo;

import java.io.IOException;

public class TypefaceFactory {
    public static final TypefaceFactory IMPL = new TypefaceFactory();

    /** Null when no font is OK or its file can't be read. */
    public Typeface createFromFonts(Context context, FontInfo[] fonts, int style) {
        for (FontInfo font : fonts) {
            if (font.resultCode != 0) continue;
            try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(font.uri, "r")) {
                return Typeface.create(new Typeface.Builder(fd.getFileDescriptor()).build(), style);
            } catch (IOException | RuntimeException e) {
                return null;
            }
        }
        return null;
    }
}
