/*
 * Describes one media folder; two folders are equal exactly when their names are equal.
 */
package gallery;

public class Folder {

  public int id;
  public int kind;
  public String name;
  public int thumbSize;

  public String path;

  public int mediaCount;

  public boolean equals(Object o) {
    if (o instanceof Folder) {
      return name.equals(((Folder) o).name);
    }
    return false;
  }
}
