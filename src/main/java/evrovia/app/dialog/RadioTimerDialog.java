/*
 * Presents a titled single-choice list in one of two modes, chosen by which constructor is used:
 * PairModel options, or RadioListModel.RadioModel items when isCourse is set. initView picks the
 * adapter from isCourse. Tapping an item marks it as the only selected or playing one, redraws the
 * list and reports the item's position through TimerCallBack. Tapping tv_cancel or view_holder
 * dismisses the dialog.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import evrovia.app.R;
import evrovia.app.model.PairModel;
import evrovia.app.model.RadioListModel;

public class RadioTimerDialog extends BaseDialog {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_title)
    TextView tv_title;

    ItemAdapter itemAdapter;
    CourseItemAdapter courseItemAdapter;

    TimerCallBack callBack;
    String title;
    List<PairModel> dataList;
    /**
     * Only the second constructor sets isCourse; the first leaves it false, so initView shows
     * dataList. Each constructor fills just the list for its own mode.
     */
    boolean isCourse;
    List<RadioListModel.RadioModel> courseDataList;

    public RadioTimerDialog(@NonNull Context context, String title, List<PairModel> dataList, TimerCallBack callBack) {
        super(context);
        this.callBack = callBack;
        this.title = title;
        this.dataList = dataList;
    }


    @Override
    protected int getLayout() {
        return R.layout.dialog_radio_timer;
    }

    @Override
    protected void initView(View view) {
        tv_title.setText(title);
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        // One adapter is built per dialog, so either itemAdapter or courseItemAdapter stays null,
        // depending on the mode.
        if(isCourse){
            courseItemAdapter = new CourseItemAdapter(courseDataList );
            recycler_view.setAdapter(courseItemAdapter);
        }else{
            itemAdapter = new ItemAdapter(dataList);
            recycler_view.setAdapter(itemAdapter);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.view_holder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.view_holder:
                dismiss();
                break;
        }
    }

    public interface TimerCallBack {
        void callBack(int index);
    }


    class ItemAdapter extends BaseQuickAdapter<PairModel, BaseViewHolder> {
        public ItemAdapter(@Nullable List<PairModel> data) {
            super(R.layout.item_timer, data);
            // Clearing every isSelected flag before setting the tapped one keeps exactly one
            // option selected. For example, tapping position 2 of four options leaves only item 2
            // selected, redraws the rows, calls back with 2 and closes the dialog.
            this.setOnItemClickListener((adapter, view, position) -> {
                for (PairModel item : getData()) {
                    item.isSelected = false;
                }
                getData().get(position).isSelected = true;
                notifyDataSetChanged();
                callBack.callBack(position);
                dismiss();
            });
        }

        @Override
        protected void convert(BaseViewHolder holder, PairModel item) {
            holder.setText(R.id.tv_item, item.text);
            // The selected state is reset from isSelected on every bind, so recycled rows never
            // keep a stale highlight.
            holder.getView(R.id.tv_item).setSelected(item.isSelected);
        }
    }

    class CourseItemAdapter extends BaseQuickAdapter<RadioListModel.RadioModel, BaseViewHolder> {
        public CourseItemAdapter(@Nullable List<RadioListModel.RadioModel> data) {
            super(R.layout.item_radio_course, data);
            // The same single-choice rule applies to isPlay, but the dialog stays open after the
            // callback, so items can be picked in turn.
            this.setOnItemClickListener((adapter, view, position) -> {
                for (RadioListModel.RadioModel item : getData()) {
                    item.isPlay = false;
                }
                getData().get(position).isPlay = true;
                notifyDataSetChanged();
                callBack.callBack(position);
            });
        }

        @Override
        protected void convert(BaseViewHolder holder, RadioListModel.RadioModel item) {
            // tv_index and iv_play_status get opposite visibility flags from isPlay, so only one
            // of the two shows in each row.
            holder.setText(R.id.tv_index,item.index)
                    .setText(R.id.tv_radio_title,item.title)
                    .setGone(R.id.tv_index,!item.isPlay)
                    .setGone(R.id.iv_play_status,item.isPlay);
            holder.getView(R.id.iv_radio_curr_status).setSelected(item.isPlay);
            holder.getView(R.id.tv_radio_title).setSelected(item.isPlay);
        }
    }


    /**
     * Setting isCourse here is what makes initView use CourseItemAdapter with courseDataList.
     */
    public RadioTimerDialog(@NonNull Context context, String title, List<RadioListModel.RadioModel> courseDataList, TimerCallBack callBack,boolean isCourse) {
        super(context);
        this.callBack = callBack;
        this.title = title;
        this.isCourse = isCourse;
        this.courseDataList = courseDataList;
    }
}
