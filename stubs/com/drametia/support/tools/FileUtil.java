/*
 * Stand-in for the host's file tools.
 */
package com.drametia.support.tools;

import java.io.File;

public class FileUtil {

    public static boolean fileExist(File file) {
        return file != null && file.isFile();
    }
}
