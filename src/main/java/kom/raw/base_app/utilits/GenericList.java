/*
 * Keeps the element Class alongside the list, because the type argument is erased at runtime.
 */
package kom.raw.base_app.utilits;

import java.util.ArrayList;

public class GenericList<T> extends ArrayList<T> {

    private Class<T> genericType;

    public GenericList(Class<T> genericType) {
        this.genericType = genericType;
    }

    public Class<T> getGenericType() {
        return genericType;
    }
}
