/*
 * Shows a full-screen dialog that lists a course model's child items in a vertical RecyclerView
 * and reports taps back through an index callback. The caller must pass the model through
 * setCourseModel before initView runs, because the adapter is built from courseModel.childs. The
 * caller then marks the chosen row with notifyRefresh. An EventBus subscription changes the
 * model's curriculum flag and redraws the list when a matching event arrives.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import evrovia.app.R;
import evrovia.app.adapter.ClassItemAdapter;
import evrovia.app.model.GetChildDetailModel;
import evrovia.app.utils.IndexCallback;
import evrovia.app.utils.CodedValue;

public class LandClassListDialog extends BaseDialog{
    @BindView(R.id.rv_classList)
    RecyclerView rv_classList;

    private Context context;

    private ClassItemAdapter classItemAdapter;

    private GetChildDetailModel courseModel;

    private IndexCallback clickPositionInterface;

    public LandClassListDialog(@NonNull Context context,int themeResId,IndexCallback clickPositionInterface) {
        super(context, themeResId);
        this.context=context;
        this.clickPositionInterface=clickPositionInterface;
    }

    /**
     * Adds FLAG_FULLSCREEN to the window's existing flags rather than replacing them, then
     * subscribes this dialog to EventBus so onEvent can reach the adapter built below.
     */
    @Override
    protected void initView(View view) {
        //第一步：设置Window的LayoutParams参数
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //第二步：设置Window的FLAG
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN; //设置全屏
        //第三步：setAttributes
        getWindow().setAttributes(lp);

        EventBus.getDefault().register(this);

        // The adapter gets the whole model as well as its child list, so a change made to
        // courseModel in place, like the flag set in onEvent, is what a later notifyDataSetChanged
        // redraws against.
        classItemAdapter=new ClassItemAdapter(courseModel.childs,courseModel);

        classItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only forwards the tapped position; this listener does not highlight the row,
                // which is left to a later notifyRefresh call.
                clickPositionInterface.onSelected(position);
            }
        });

        rv_classList.setLayoutManager(new LinearLayoutManager(context));
        rv_classList.setAdapter(classItemAdapter);
    }

    /**
     * Clears isClick on every row, then sets it on the given row, so at most one row is marked.
     * With three rows and position 1, rows 0 and 2 end false and row 1 true. Position must be a
     * valid index, or get throws.
     */
    public void notifyRefresh(int position){
        for (GetChildDetailModel.ChildsBean childsBean:classItemAdapter.getData())
            childsBean.isClick=false;
        classItemAdapter.getData().get(position).isClick=true;
        classItemAdapter.notifyDataSetChanged();
    }


    /**
     * Acts only on events whose code is 38; it changes the shared model in place and then redraws
     * every row.
     */
    @Subscribe
    public void onEvent(CodedValue codedValue){
        if (codedValue.code== 38)
        {
            courseModel.curriculum.isvipfree=true;
            classItemAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.ll_dismiss)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ll_dismiss:
                dismiss();
                break;
        }
    }

    public void setCourseModel(GetChildDetailModel courseModel) {
        this.courseModel = courseModel;
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_land_class_list;
    }
}
