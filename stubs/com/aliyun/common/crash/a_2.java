// Stand-in for a shrunk Aliyun common helper: whether a local file exists.
package com.aliyun.common.crash;

import java.io.File;

public class a_2 {

    public static boolean a(String path) {
        return new File(path).exists();
    }
}
