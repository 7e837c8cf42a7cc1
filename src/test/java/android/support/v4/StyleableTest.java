/*
 * Checks by reflection, for both R classes, that every int field in styleable is a valid slot in
 * its array and holds the matching attribute id, and that each int[] there rises strictly. The
 * first test pairs each index with its array by name and resolves the attribute from
 * android.R.attr or from the class's own attr. It then counts the indices it checked.
 */
package android.support.v4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

/** Job 2: each R.styleable.X_attr is the index in R.styleable.X where that attribute's id stands. */
public class StyleableTest {

    @Test
    public void everyIndexPointsAtItsAttributeId() throws Exception {
        for (Class<?> r : ResourceIdsTest.BOTH) {
            Class<?> styleable = Class.forName(r.getName() + "$styleable");
            Class<?> attr = Class.forName(r.getName() + "$attr");
            Field[] fields = styleable.getFields();
            int checked = 0;
            for (Field index : fields) {
                if (index.getType() != int.class) {
                    continue;
                }
                String name = index.getName();
                Field array = null;
                // The longest array name that prefixes the index name wins, so if arrays Foo and
                // Foo_Bar both exist, Foo_Bar_baz is paired with Foo_Bar rather than Foo.
                for (Field candidate : fields) {
                    boolean prefix = candidate.getType() == int[].class
                            && name.startsWith(candidate.getName() + "_");
                    if (prefix && (array == null || candidate.getName().length() > array.getName().length())) {
                        array = candidate;
                    }
                }
                assertNotNull(name + " has no array", array);
                String attribute = name.substring(array.getName().length() + 1);
                // A name such as android_title is looked up as title in android.R.attr; any other
                // name must be a field of the class's own attr.
                int expected = attribute.startsWith("android_")
                        ? android.R.attr.class.getField(attribute.substring("android_".length())).getInt(null)
                        : attr.getField(attribute).getInt(null);
                assertEquals(r.getName() + " " + name, expected, ((int[]) array.get(null))[index.getInt(null)]);
                checked++;
            }
            // Requires exactly 289 indices per class, so adding or dropping one fails here.
            assertEquals(r.getName(), 289, checked);
        }
    }

    /** obtainStyledAttributes reads the array in one pass, so its ids must rise without repeats. */
    @Test
    public void everyArrayIsSortedAscending() throws Exception {
        for (Class<?> r : ResourceIdsTest.BOTH) {
            for (Field array : Class.forName(r.getName() + "$styleable").getFields()) {
                if (array.getType() == int[].class) {
                    int[] ids = (int[]) array.get(null);
                    for (int i = 1; i < ids.length; i++) {
                        // Strict less-than rejects repeated ids as well as descending ones.
                        assertTrue(r.getName() + " " + array.getName() + "[" + i + "]", ids[i - 1] < ids[i]);
                    }
                }
            }
        }
    }
}
