package gallery;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * Reads and writes objects as UTF-8 JSON through one shared converter.
 */
public class JsonStore {
    public final b6.h_2 converter = new b6.h_2();

    public <T> T read(InputStream is, Class<? extends T> clazz) {
        h6.a_2 reader = null;
        T t;
        try {
            reader = new h6.a_2(new InputStreamReader(is, "UTF-8"));
            // Turns on the reader's flag before parsing.
            reader.b = true;
            t = (T) converter.b(reader, clazz);
            return t;
        } catch (Exception e) {
            // Any failure propagates unchecked; the stream is still closed.
            throw sneakyThrow(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e2) {
                }
            }
        }
    }

    /**
     * Serializes by the runtime class, so a null object throws.
     */
    public <T> void write(OutputStream os, T object) {
        h6.b_2 writer = null;
        try {
            writer = new h6.b_2(new OutputStreamWriter(os, "UTF-8"));
            converter.h(object, object.getClass(), writer);
        } catch (Exception e) {
            throw sneakyThrow(e);
        } finally {
            if (writer != null) {
                try {
                    // Flushes before closing; close failures are swallowed so the original error
                    // wins.
                    writer.flush();
                } catch (IOException e) {
                }
                try {
                    writer.close();
                } catch (IOException e) {
                }
            }
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        // The cast is erased, so the checked exception passes without wrapping.
        throw (E) throwable;
    }
}
