package com.pellavo.statussaver.adapters;

/**
 * The adapter with no items that the grid shows until the loader has finished.
 */
public class EmptyStatusAdapter extends StatusAdapter {

    public EmptyStatusAdapter() {
        // With a null list the count is 0, so nothing ever uses the nulls.
        super(null, null, null);
    }
}
