package settings;

import android.os.Environment;

import java.io.File;

/**
 * Values shared between the screens of one job: the source video, the chosen range in
 * milliseconds, the target size and bitrate (kbps) and the chosen tool.
 */
public class AppSettings {

    /**
     * Folder the results are written to. Set when the class loads, since the screens read it while
     * they are being constructed.
     */
    public static String outputFolder = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_MOVIES), "VideoConverter").getPath();

    /**
     * Static and null until a screen stores the chosen source.
     */
    public static String videoPath;
    public static int startTime;
    public static int endTime;
    public static int targetWidth;
    public static int targetHeight;
    /**
     * Kilobits per second, while VideoInfo.bitrate holds bits per second, so convert when copying
     * one into the other.
     */
    public static int bitrate;

    /**
     * Tool chosen on the home screen: 1 cut, 2 compress, 3 HD compress.
     */
    public static int mode;
}
