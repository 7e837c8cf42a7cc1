/*
 * Checks by reflection that the two R classes hold identical fields, and that within each class
 * every id is unique and carries the prefix of its type. fields flattens a class into one map so a
 * single equality compares names and values at once. The second pass walks every nested class
 * except styleable, whose entries are indices and arrays rather than ids.
 */
package android.support.v4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;

/** Job 1: both R classes give every resource the same id, one id a resource, one type byte a type. */
public class ResourceIdsTest {
    static final Class<?>[] BOTH = {android.support.v4.R.class, com.google.android.gms.R.class};

    /** Every field of every nested class of {@code r}, by "type.name"; int[] values as text. */
    static Map<String, Object> fields(Class<?> r) throws IllegalAccessException {
        // A TreeMap keeps keys sorted, so a failing comparison lists both maps in the same order.
        Map<String, Object> all = new TreeMap<>();
        for (Class<?> type : r.getClasses()) {
            for (Field field : type.getFields()) {
                Object value = field.get(null);
                all.put(type.getSimpleName() + "." + field.getName(),
                        value instanceof int[] ? Arrays.toString((int[]) value) : value);
            }
        }
        return all;
    }

    @Test
    public void bothClassesGiveEachResourceOneIdOfItsType() throws Exception {
        assertEquals(fields(BOTH[0]), fields(BOTH[1]));
        for (Class<?> r : BOTH) {
            Map<Integer, String> owners = new HashMap<>();
            Map<Integer, String> typeOfByte = new HashMap<>();
            for (Class<?> type : r.getClasses()) {
                if (type.getSimpleName().equals("styleable")) {
                    continue;
                }
                Field[] ids = type.getFields();
                // The top 16 bits of the class's first id set its prefix, e.g. id 0x7f0b0001 gives
                // 0x7f0b, whose upper byte must be 0x7f; every id in the class must share the
                // prefix, and no other class may.
                int typeByte = ids[0].getInt(null) >>> 16;
                assertEquals(type.getSimpleName(), 0x7f, typeByte >>> 8);
                assertNull("type byte shared", typeOfByte.put(typeByte, type.getSimpleName()));
                for (Field field : ids) {
                    int id = field.getInt(null);
                    String name = type.getSimpleName() + "." + field.getName();
                    assertEquals(name, Integer.toHexString(typeByte), Integer.toHexString(id >>> 16));
                    // put returns the earlier owner when an id repeats, which catches duplicates
                    // across all types of one class.
                    assertNull(name + " shares its id", owners.put(id, name));
                }
            }
            assertEquals(12, typeOfByte.size());
        }
    }
}
