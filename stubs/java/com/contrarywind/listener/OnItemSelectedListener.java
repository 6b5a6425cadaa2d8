// Stand-in for wheelview 4.1 (com.contrarywind): not served by any registry here.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
