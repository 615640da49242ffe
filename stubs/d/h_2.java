// Stand-in for AndroidX AppCompatActivity (shrunk name): the activity base of FolderList and Videowise.
package d;

import android.app.Activity;

public class h_2 extends Activity {
}
