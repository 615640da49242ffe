// Stand-in for the Aliyun common FileUtils: file housekeeping.
package com.aliyun.common.utils;

import java.io.File;

public class FileUtils {

    /** Whether the file was deleted. */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.delete();
    }
}
