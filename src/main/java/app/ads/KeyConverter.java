/*
 * Turns a stored key into a key primitive built from the raw bytes of its key value.
 */
package app.ads;

import java.security.GeneralSecurityException;

public final class KeyConverter extends PrimitiveFactory {
    public KeyConverter(Class cls) {
        super(cls);
    }

    @Override
    public final Object getPrimitive(Object obj) throws GeneralSecurityException {
        return new KeyPrimitive(((StoredKey) obj).getKeyValue().toByteArray());
    }
}
