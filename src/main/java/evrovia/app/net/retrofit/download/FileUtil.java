/*
 * Copies an input stream into a file at the given path, replacing any existing file, and returns
 * that File, or null for a null stream.
 */
package evrovia.app.net.retrofit.download;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Description:
 * The file util
 */

public final class FileUtil {

    private FileUtil() {

    }

    public static File writeFile(String loadedFilePath, InputStream is) {
        if (is == null) {
            return null;
        }
        File file = new File(loadedFilePath);

        // Try-with-resources closes both streams. Bytes move in chunks of at most 1024, so a
        // 2,500-byte stream takes at least three reads.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            try (InputStream ins = is) {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = ins.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Also reached after an I/O error, which is only printed, so the returned file may be
        // partial or absent.
        return file;
    }
}
