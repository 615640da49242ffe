/*
 * One media entry with its folder id, file path, MIME type and duration in ms; equal when ids
 * match.
 */
package gallery;

public class MediaItem {

  public int durationMs;
  public int folderId;
  public int id;
  public long dateAdded;
  public String title;
  public String mimeType;

  public String path;

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof MediaItem) {
      return id == ((MediaItem) obj).id;
    }
    return false;
  }
}
