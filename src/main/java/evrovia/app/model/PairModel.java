package evrovia.app.model;

/**
 * One choice in a list picker: an id, the text shown, and whether it is the selected one.
 */
public class PairModel {

    public String id;
    public String text;
    public boolean isSelected;

    public PairModel(String id, String text, boolean isSelected) {
        this.id = id;
        this.text = text;
        this.isSelected = isSelected;
    }
}
