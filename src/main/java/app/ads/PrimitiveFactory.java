// Stand-in for a crypto key manager's primitive factory: makes the primitive of the given class
// from a key.
package app.ads;

import java.security.GeneralSecurityException;

/**
 * primitiveClass names the type of object that getPrimitive returns.
 */
public abstract class PrimitiveFactory {
    public final Class primitiveClass;

    public PrimitiveFactory(Class primitiveClass) {
        this.primitiveClass = primitiveClass;
    }

    /**
     * Throws when the key cannot make the primitive.
     */
    public abstract Object getPrimitive(Object key) throws GeneralSecurityException;
}
