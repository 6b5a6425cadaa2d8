/*
 * Selectable text item with an id and a flag; the two-argument constructor leaves text null.
 */
package evrovia.app.model;

public class TextListModel {
    /**
     * id : 2
     * isSelected : false
     */

    public int id;
    public String text;
    public boolean isSelected;

    public TextListModel() {
    }

    public TextListModel(int id, boolean isSelected) {
        this.id = id;
        this.isSelected = isSelected;
    }
}
