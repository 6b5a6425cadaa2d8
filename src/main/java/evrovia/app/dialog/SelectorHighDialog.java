/*
 * Shows a cyclic wheel of weights from "10KG" to "200KG" and reports each selection through
 * CallBack as both the label and the numeric weight.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.contrarywind.listener.OnItemSelectedListener;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;

public class SelectorHighDialog extends BaseDialog {
    @BindView(R.id.wheel_view)
    WheelView wheelView;
    CallBack callBack;

    public SelectorHighDialog(@NonNull Context context, final CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void initView(View view) {
        wheelView.setCyclic(true);

        final List mOptionsItems = new ArrayList();
        // Produces 191 entries, so index 0 is "10KG" and index 190 is "200KG".
        for (int i = 10; i <= 200; i++) {
            mOptionsItems.add(i + "KG");
        }
        wheelView.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The weight is derived from the index rather than parsed from the label; index 45
                // gives "55KG" and 10 + 45 = 55. Changing the loop's start value requires changing
                // this offset too.
                callBack.onSelect((String) mOptionsItems.get(index), 10 + index);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_select_high;
    }

    public interface CallBack {
        void onSelect(String attr, int weight);
    }
}
