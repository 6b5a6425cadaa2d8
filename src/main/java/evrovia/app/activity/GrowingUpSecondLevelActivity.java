/*
 * Shows one growth-timeline entry that arrives as JSON in the "growingData" extra. onCreate parses
 * it into growingItem, makes it the only element of growingList, copies its imglist into
 * imageList, and then initRecyclerView puts a GrowingAdapter on the outer list. Each outer row
 * fills in the remark and the month and day, and builds an inner three-column grid whose
 * ImageAdapter shows imageList. Tapping an image opens GrowingUpDetailActivity with the entry and
 * the current image list. The activity listens on EventBus between onCreate and onDestroy; an
 * event with code 105 removes an image by index, and deleting the entry on the server finishes the
 * screen once growingList is empty.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.base.MyApplication;
import evrovia.app.dialog.TongYongDialog;
import evrovia.app.model.GetGrowListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;

public class GrowingUpSecondLevelActivity extends BaseActivity {
    @BindView(R.id.rv_growing_second)
    RecyclerView rv_growing_second;

    private GrowingAdapter growingAdapter;

    /**
     * Holds the ImageAdapter built by the most recent GrowingAdapter.convert call; the code-105
     * event handler notifies it, so it stays null until a row has been bound.
     */
    private ImageAdapter imageAdapter;


    /**
     * Must run after growingList is filled, because the adapter wraps that same list object; the
     * empty view appears whenever the list has no rows.
     */
    private void initRecyclerView() {
        rv_growing_second.setLayoutManager(new LinearLayoutManager(activity));
        growingAdapter = new GrowingAdapter(growingList);
        growingAdapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无数据", 0));
        rv_growing_second.setAdapter(growingAdapter);
    }

    /**
     * Holds at most the single entry taken from the intent; GrowingAdapter and its delete callback
     * both work on this list.
     */
    private List<GetGrowListModel> growingList = new ArrayList<>();

    //图片列表
    private List<GetGrowListModel.ImglistBean> imageList = new ArrayList<>();

    /**
     * Parsed entry; ImageAdapter's click handler reads its id, addtime and remark.
     */
    private GetGrowListModel growingItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_growing_up_second_level);
        EventBus.getDefault().register(this);
        setTitleText("成长点滴");
        Log.d("GrowingUpSecondLevelAct", "onCreate: " + getIntent().getStringExtra("growingData"));
        // The lines after this dereference growingItem and its imglist, so the extra must hold a
        // JSON object that includes an imglist array.
        growingItem = new Gson().fromJson(getIntent().getStringExtra("growingData"),
                new TypeToken<GetGrowListModel>() {
                }.getType());
        // Clearing first keeps the list at exactly one entry.
        growingList.clear();
        growingList.add(growingItem);
        //将实体类中的图片列表添加到这里便于操作
        imageList.addAll(growingItem.imglist);
        initRecyclerView();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so the bus stops delivering events once the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodedValue eventMessage) {
        // Only code 105 is handled, and its data is an image index. For example, 2 removes the
        // third image when at least three remain, while an index equal to or beyond the list size
        // is ignored.
        switch (eventMessage.code) {
            case 105:
                int position = (Integer) eventMessage.data;
                if (imageList.size() > position) {
                    imageList.remove(position);
                    imageAdapter.notifyDataSetChanged();
                }
                break;
        }
    }


    private class GrowingAdapter extends BaseQuickAdapter<GetGrowListModel, BaseViewHolder> {
        public GrowingAdapter(@Nullable List<GetGrowListModel> data) {
            super(R.layout.item_growing_up_second, data);
            // Child clicks come only from tv_delete_growing, which convert registers through
            // addOnClickListener.
            setOnItemChildClickListener((adapter, view, position) -> {

                switch (view.getId()) {
                    //删除成长轴
                    case R.id.tv_delete_growing:
                        // Asks for confirmation, because deleting the entry also removes its
                        // photos.
                        TongYongDialog tongYongDialog = new TongYongDialog(activity, R.style.dialog_style,
                                "确定删除此条动态吗？",
                                "删除此条动态里照片都将删除");
                        tongYongDialog.show();
                        tongYongDialog.setOnClickListener(new TongYongDialog.OnClickListener() {
                            @Override
                            public void leftClick() {
                            }

                            // Only the right button sends the delete request; leftClick does
                            // nothing here.
                            @Override
                            public void rightClick() {
                                // Sends the id of the tapped entry; position is the adapter
                                // position captured when the delete button was tapped.
                                ApiRequests.deleteGrow(data.get(position).id, new ApiRequests.ResultCallback() {
                                    @Override
                                    public void sucess(Object o) {
                                        // On success the entry is removed locally. Since the list
                                        // holds one entry, it becomes empty and the activity
                                        // finishes; otherwise the outer adapter redraws.
                                        growingList.remove(position);
                                        if (growingList.size() == 0) {
                                            finish();
                                        } else {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    public void erro(Object o) {

                                    }
                                });
                            }
                        });
                        break;

                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, GetGrowListModel item) {
            if (item == null) {
                return;
            }
            //释义
            String remark = item.remark;
            if (remark != null) {
                helper.setText(R.id.tv_day_sign, "" + remark);
            }
            //每条日期
            if (item.addtime != null) {
                // addtime is split on '-' and fields 1 and 2 are used as month and day. For
                // example, parts "Y", "07", "15" display as 07月 and 15日, so the string needs at
                // least three dash-separated fields.
                String month = item.addtime.split("-")[1];
                String day = item.addtime.split("-")[2];
                helper.setText(R.id.tv_mounth_second, month + "月")
                        .setText(R.id.tv_day_second, day + "日");
            }
            //图片布局
            RecyclerView rv_growing_second = helper.getView(R.id.rv_growing_second);
            rv_growing_second.setLayoutManager(new GridLayoutManager(activity, 3));
            // Every bind creates a new ImageAdapter over the shared imageList and stores it in the
            // field, so the 105 handler notifies whichever adapter was bound last.
            imageAdapter = new ImageAdapter(imageList);
            rv_growing_second.setAdapter(imageAdapter);
            imageAdapter.notifyDataSetChanged();
            // Registers the delete button so its taps reach the child-click listener set in the
            // constructor.
            helper.addOnClickListener(R.id.tv_delete_growing);


        }

    }

    /**
     * Grid adapter for the entry's photos; each cell is a square with rounded corners.
     */
    private class ImageAdapter extends BaseQuickAdapter<GetGrowListModel.ImglistBean, BaseViewHolder> {
        public ImageAdapter(@Nullable List<GetGrowListModel.ImglistBean> data) {
            super(R.layout.item_imag_secoend, data);
            // Any image tap passes the whole current imageList to the detail screen, not just the
            // tapped image.
            setOnItemClickListener((adapter, view, position) -> {
                startActivity(GrowingUpDetailActivity.newIntent(activity,
                        growingItem.id,
                        growingItem.addtime,
                        growingItem.remark,
                        new Gson().toJson(imageList)));
            });

        }

        @Override
        protected void convert(BaseViewHolder helper, GetGrowListModel.ImglistBean item) {
            // Each square's side is a third of the screen width after subtracting 75 dp. For
            // example, a 1080 px screen at 3 px per dp gives (1080 - 225) / 3 = 285 px per side.
            ImageUtils.setViewSize(helper.getView(R.id.iv_img_second), (MyApplication.screenWidth - ImageUtils.dpToPx(activity, 75)) / 3, (MyApplication.screenWidth - ImageUtils.dpToPx(activity, 75)) / 3);
            // Loads imgurl into the square with 10 dp rounded corners.
            GlideImageLoader2.loadRoundedCornersSquare(activity, helper.getView(R.id.iv_img_second), item.imgurl, ImageUtils.dpToPx(activity, 10));

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
