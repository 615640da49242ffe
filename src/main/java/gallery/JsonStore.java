/*
 * Reads and writes objects as UTF-8 JSON through Gson, closing the reader or writer afterwards and
 * rethrowing any failure without declaring it.
 */
package gallery;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class JsonStore {
    public final com.google.gson.Gson converter = new com.google.gson.Gson();

    public <T> T read(InputStream is, Class<? extends T> clazz) {
        com.google.gson.stream.JsonReader reader = null;
        T result;
        try {
            reader = new com.google.gson.stream.JsonReader(new InputStreamReader(is, "UTF-8"));
            // Lenient mode accepts input that strict parsing rejects, such as unquoted names.
            reader.setLenient(true);
            result = converter.fromJson(reader, clazz);
            return result;
        } catch (Exception e) {
            // Checked exceptions such as IOException reach the caller unchanged, even though read
            // declares none.
            throw sneakyThrow(e);
        } finally {
            // Closing the reader also closes the wrapped InputStream; a failure to close is
            // ignored.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public <T> void write(OutputStream os, T object) {
        com.google.gson.stream.JsonWriter writer = null;
        try {
            writer = new com.google.gson.stream.JsonWriter(new OutputStreamWriter(os, "UTF-8"));
            // Serializes by runtime class, so subclass fields are included. A null object fails at
            // getClass and is rethrown.
            converter.toJson(object, object.getClass(), writer);
        } catch (Exception e) {
            throw sneakyThrow(e);
        } finally {
            if (writer != null) {
                try {
                    // Flushed before closing so that buffered text reaches os. Errors from either
                    // flush or close are ignored, and close also closes os.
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
        // The cast is erased, so the original throwable is thrown unchanged; the RuntimeException
        // return type only lets callers write throw.
        throw (E) throwable;
    }
}
