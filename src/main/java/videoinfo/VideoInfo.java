package videoinfo;

/**
 * Size, bitrate (bits per second), duration (ms) and rotation (degrees) of a video file.
 */
public class VideoInfo {
    public int width;
    public int height;
    public int bitrate;
    public long duration;
    /**
     * Kept as the metadata text; "0" when the file gives none.
     */
    public String rotation;
}
