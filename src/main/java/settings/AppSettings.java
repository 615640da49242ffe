package settings;

/**
 * The same shared values as AppSettings2, under the name the HD screens use.
 */
public class AppSettings extends AppSettings2 {
}
