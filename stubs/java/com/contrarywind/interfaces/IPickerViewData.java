// Stand-in for wheelview 4.1 (com.contrarywind): not served by any registry here.
package com.contrarywind.interfaces;

/** An item that gives the text a wheel shows for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
