/*
 * Finds a string resource id by name by reading the generated R.string class through reflection.
 */
package com.velsatec.utils;

import com.velsatec.mohe.R;

public class ResourceUtils {
    /**
     * The id of the string resource with this name, or 0 when there is none.
     */
    public static int getStringId(String name) {
        try {
            // The null receiver works because R fields are static, and an unknown name lands in
            // the catch.
            return R.string.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
