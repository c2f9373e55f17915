// Stands in for the typeface compat layer: builds a typeface from a copy of the first font whose result is OK.
package fontcompat;

import android.content.Context;
import android.graphics.Typeface;

import fonts.FontInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class TypefaceFactory {
    public static final TypefaceFactory IMPL = new TypefaceFactory();

    /** Null when no font is OK or its file can't be read. */
    public Typeface createFromFonts(Context context, FontInfo[] fonts, int style) {
        for (FontInfo font : fonts) {
            if (font.resultCode != 0) continue;
            File copy = null;
            try (InputStream in = context.getContentResolver().openInputStream(font.uri)) {
                copy = File.createTempFile("font", null, context.getCacheDir());
                Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                return Typeface.create(Typeface.createFromFile(copy), style);
            } catch (IOException | RuntimeException e) {
                return null;
            } finally {
                if (copy != null) copy.delete();
            }
        }
        return null;
    }
}
