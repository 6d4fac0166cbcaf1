// Stand-in for the Firebase Realtime Database's DataSnapshot: the value stored at a path, as
// org.json read it from the database content (JSONObject, JSONArray, String, Number or Boolean),
// or null where nothing is stored.
package c.f.d.n;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class DataSnapshot {
    private final String key;
    private final Object value;

    public DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value == JSONObject.NULL ? null : value;
    }

    /** The last segment of the snapshot's path; null at the root. */
    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    /**
     * Returns the value as the given type, or null when nothing is stored. A stored object fills
     * the public fields of a new instance from its keys (unknown keys are ignored); a stored
     * number or boolean converts to a String.
     */
    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        if (!(value instanceof JSONObject)) {
            return type.cast(convert(value, type));
        }
        JSONObject object = (JSONObject) value;
        T result;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            result = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new d_2("Can't create " + type.getName() + ": it needs a no-argument constructor");
        }
        // Only public fields are set; Firebase also calls public setters.
        for (Field field : type.getFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)
                    || !object.has(field.getName())) {
                continue;
            }
            Object fieldValue = object.opt(field.getName());
            try {
                if (fieldValue == JSONObject.NULL) {
                    if (!field.getType().isPrimitive()) {
                        field.set(result, null);
                    }
                } else {
                    field.set(result, convert(fieldValue, field.getType()));
                }
            } catch (IllegalAccessException e) {
                throw new d_2("Can't set " + type.getName() + "." + field.getName());
            }
        }
        return result;
    }

    /** Converts a stored leaf value to a String, boolean, int, long or double. */
    private static Object convert(Object stored, Class<?> type) {
        boolean leaf = !(stored instanceof JSONObject) && !(stored instanceof JSONArray);
        if (type == String.class && leaf) {
            // Numbers and booleans become text here; Firebase throws when asked for them as a
            // String.
            return String.valueOf(stored);
        }
        if ((type == boolean.class || type == Boolean.class) && stored instanceof Boolean) {
            return stored;
        }
        if (stored instanceof Number) {
            Number number = (Number) stored;
            if (type == int.class || type == Integer.class) {
                // Out-of-range values wrap here; Firebase throws instead.
                return number.intValue();
            }
            if (type == long.class || type == Long.class) {
                return number.longValue();
            }
            if (type == double.class || type == Double.class) {
                return number.doubleValue();
            }
        }
        throw new d_2("Can't convert a stored " + stored.getClass().getSimpleName()
                + " to " + type.getName());
    }
}
