/*
 * Region tree node for a picker; the ChildCity list holds the node's children.
 */
package evrovia.app.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ChildCity implements IPickerViewData {

    public String code;
    public String parentcode;
    public String name;

    public String Code;
    public String ParentCode;
    public String ParentName;
    public String Name;
    public List<ChildCity> ChildCity;

    /**
     * Returns the capitalized Name field, so an entry that has only the lowercase name set shows
     * null text in the picker.
     */
    @Override
    public String getPickerViewText() {
        return Name;
    }
}
