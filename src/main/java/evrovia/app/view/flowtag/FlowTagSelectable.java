package evrovia.app.view.flowtag;

/**
 * Implemented by a FlowTagLayout adapter that lets only some of its tags be checked.
 */
public interface FlowTagSelectable {
    boolean isSelectable(int position);
}
