// Stand-in for AndroidX AppCompatActivity: the activity base of FolderList and Videowise.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
