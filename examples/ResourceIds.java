/** A small caller that reads resource ids from both R classes, as the two libraries' code does. */
public class ResourceIds {
    public static void main(String[] args) {
        // Each call passes one resource's id as read from each R class, so the two printed values
        // can be compared side by side.
        print("string.abc_action_bar_home_description", android.support.v4.R.string.abc_action_bar_home_description,
                com.google.android.gms.R.string.abc_action_bar_home_description);
        print("attr.mapType", android.support.v4.R.attr.mapType, com.google.android.gms.R.attr.mapType);

        // What obtainStyledAttributes(attrs, R.styleable.MenuItem) hands back is read at this index.
        int index = com.google.android.gms.R.styleable.MenuItem_actionLayout;
        // The element at that index is the attribute id the styleable array holds; printing it
        // beside attr.actionLayout from the other class shows whether the two agree.
        int attribute = com.google.android.gms.R.styleable.MenuItem[index];
        System.out.printf("styleable.MenuItem[MenuItem_actionLayout = %d] = 0x%08x (attr.actionLayout = 0x%08x)%n",
                index, attribute, android.support.v4.R.attr.actionLayout);
    }

    static void print(String resource, int support, int gms) {
        // Both ids are printed as eight zero-padded hex digits, so their type and entry bits line
        // up.
        System.out.printf("%s: 0x%08x in android.support.v4.R, 0x%08x in com.google.android.gms.R%n", resource,
                support, gms);
    }
}
