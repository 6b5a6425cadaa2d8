/*
 * Holds one label string, which year wheel adapters display.
 */
package com.daltadex.ztlibrary.model;

public class LabelItem {
    String label;

    public LabelItem(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
