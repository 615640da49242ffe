// Stand-in for the visibility measurement's session registry. instance stays null until a registry
// is set up; nothing in this app sets one up.
package app.ads;

import java.util.ArrayList;
import java.util.Collection;

public final class SessionRegistry {
    /**
     * Callers must check for null before using it.
     */
    public static SessionRegistry instance;

    private final Collection<AdSession> sessions = new ArrayList<>();

    public Collection<AdSession> getSessions() {
        // Returns the live collection, not a copy.
        return sessions;
    }
}
