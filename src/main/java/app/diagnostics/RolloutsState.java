/*
 * Holder for a list of rollout assignments, compared and hashed by that list's contents.
 */
package app.diagnostics;

import java.util.List;

public final class RolloutsState extends RolloutsStateBase {
    public final List assignments;

    public RolloutsState(List rolloutAssignments) {
        this.assignments = rolloutAssignments;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof RolloutsStateBase) {
            // Equality uses List.equals, so two states match when their lists hold equal elements
            // in the same order; a subtype other than RolloutsState throws ClassCastException.
            List otherAssignments = ((RolloutsState) (RolloutsStateBase) other).assignments;
            return this.assignments.equals(otherAssignments);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // An empty list hashes to 1 under the List contract, giving 1 ^ 1000003 = 1000002.
        return this.assignments.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.assignments + "}";
    }
}
