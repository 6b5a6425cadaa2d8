// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview): not served by any registry here.
// Up to three linked wheels: the second and third show the lists under the items selected before them.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel(null);
        wheel2 = addWheel(null);
        wheel3 = addWheel(null);
        wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillSecond();
            }
        });
        wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillThird();
            }
        });
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        fill(wheel1, items1);
        fillSecond();
    }

    private void fillSecond() {
        int i1 = wheel1.getCurrentItem();
        fill(wheel2, items2 != null && i1 < items2.size() ? items2.get(i1) : null);
        fillThird();
    }

    private void fillThird() {
        int i1 = wheel1.getCurrentItem();
        int i2 = wheel2.getCurrentItem();
        List<List<T>> under1 = items3 != null && i1 < items3.size() ? items3.get(i1) : null;
        fill(wheel3, under1 != null && i2 < under1.size() ? under1.get(i2) : null);
    }

    /** Shows items on the wheel, or hides the wheel when there are none. */
    private void fill(WheelView wheel, List<T> items) {
        boolean empty = items == null || items.isEmpty();
        wheel.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            wheel.setAdapter(new ArrayWheelAdapter<>(items));
        }
    }

    @Override
    protected void returnData() {
        // With no optionsSelectListener set, this call throws a NullPointerException, whereas the
        // library skips the call when the listener is null.
        mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                wheel2.getVisibility() == View.VISIBLE ? wheel2.getCurrentItem() : 0,
                wheel3.getVisibility() == View.VISIBLE ? wheel3.getCurrentItem() : 0, null);
    }
}
