/*
 * Pairs a folder with its media list, for SaveFolderTask's JSON cache.
 */
package gallery;

import java.util.List;

public class FolderSnapshot {

  public Folder folder;
  public List<MediaItem> items;
}
