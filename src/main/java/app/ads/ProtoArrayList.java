// Stand-in for protobuf-lite's array list of a repeated field; EMPTY is the shared empty list, which
// may not be changed.
package app.ads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * The items are copied into the new list.
 */
public final class ProtoArrayList<E> extends ArrayList<E> implements ProtoList<E> {
    /**
     * Shared by every empty field, so it is reported as not modifiable.
     */
    public static final ProtoArrayList<Object> EMPTY = new ProtoArrayList<>(Collections.emptyList(), false);

    private final boolean modifiable;

    public ProtoArrayList(Collection<? extends E> items) {
        this(items, true);
    }

    private ProtoArrayList(Collection<? extends E> items, boolean modifiable) {
        super(items);
        this.modifiable = modifiable;
    }

    @Override
    public boolean isModifiable() {
        // Callers read this to decide whether to copy the list before changing it.
        return modifiable;
    }
}
