// Stand-in for protobuf-lite's list of a repeated field, which knows whether it may be changed.
package app.ads;

import java.util.List;

public interface ProtoList<E> extends List<E> {
    /**
     * False means the list must be copied before it is changed.
     */
    boolean isModifiable();
}
