/*
 * Shows a horizontal picker of 16 filters. Each tap marks one item in the adapter's checkedMap and
 * posts an EventBus CodedValue with code 23 carrying the chosen filter resource and this dialog's
 * id. Closing posts code 33 with "dismiss" and then dismisses. The thumbnail list and the
 * name/filter list are built once and share indices, so position i in one matches entry i in the
 * other.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.adapter.EffectAdapter;
import evrovia.app.model.MeiYanEventModel;
import evrovia.app.model.MeiYanModel;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.Logger;

public class MeiYanDialog extends BaseDialog implements View.OnClickListener{
    private static final String TAG = "MeiYanDialog";
    private Context context;
    private RecyclerView rv_meiYan;
    private EffectAdapter meiYanAdapter;
    /**
     * Only "1" and "2" lead to a filter event, and the value is copied into that event.
     */
    private String id;
    /**
     * Reused as a scratch object while list_name is filled; afterwards it refers to the last entry
     * added.
     */
    private  MeiYanModel meiYanModel;
    /**
     * Name and filter resource for each item, in the same order as the thumbnail list.
     */
    private List<MeiYanModel> list_name;
    /**
     * Thumbnail resources handed to EffectAdapter; its size also sets how many checkedMap entries
     * are reset on each tap.
     */
    private List<Integer> list;

    public MeiYanDialog(Context context, int themeResId,String id) {
        super(context, themeResId);
        this.context = context;
        this.id = id;
    }


    /**
     * Builds each list only when it is null, so a repeat call keeps the existing lists and their
     * order.
     */
    private void initData() {
        if (list == null){

            list = new ArrayList<>(Arrays.asList(R.drawable.biaozhun,R.drawable.bailan,R.drawable.chaotuo,R.drawable.chunzhen,R.drawable.fennen
            ,R.drawable.huaijiu,R.drawable.landiao,R.drawable.langman,R.drawable.qingliang,R.drawable.qingxin,R.drawable.rixi,R.drawable.weimei,R.drawable.xiangfen,
                    R.drawable.yinghong,R.drawable.yuanqi,R.drawable.yunshang));
        }
        if (list_name == null){
            list_name = new ArrayList<>();

            meiYanModel = new MeiYanModel();
            meiYanModel.setName("标准");
            meiYanModel.setFileName(R.drawable.filter_biaozhun);
            list_name.add(meiYanModel);

            meiYanModel = new MeiYanModel();
            meiYanModel.setName("白晳");
            meiYanModel.setFileName(R.drawable.filter_bailan);
            list_name.add(meiYanModel);

            meiYanModel = new MeiYanModel();
            meiYanModel.setName("超脱");
            meiYanModel.setFileName(R.drawable.filter_chaotuo);
            list_name.add(meiYanModel);

            meiYanModel = new MeiYanModel();
            meiYanModel.setName("纯真");
            meiYanModel.setFileName(R.drawable.filter_chunzhen);
            list_name.add(meiYanModel);

            meiYanModel = new MeiYanModel();
            meiYanModel.setName("粉嫩");
            meiYanModel.setFileName(R.drawable.filter_fennen);
            list_name.add(meiYanModel);

            meiYanModel = new MeiYanModel();
            meiYanModel.setName("怀旧");
            meiYanModel.setFileName(R.drawable.filter_huaijiu);
            list_name.add(meiYanModel);

            meiYanModel = new MeiYanModel();
            meiYanModel.setName("蓝调");
            meiYanModel.setFileName(R.drawable.filter_landiao);
            list_name.add(meiYanModel);

            meiYanModel = new MeiYanModel();
            meiYanModel.setName("浪漫");
            meiYanModel.setFileName(R.drawable.filter_langman);
            list_name.add(meiYanModel);

            meiYanModel = new MeiYanModel();
            meiYanModel.setName("清凉");
            meiYanModel.setFileName(R.drawable.filter_qingliang);
            list_name.add(meiYanModel);

            meiYanModel = new MeiYanModel();
            meiYanModel.setName("清新");
            meiYanModel.setFileName(R.drawable.filter_qingxin);
            list_name.add(meiYanModel);

            meiYanModel = new MeiYanModel();
            meiYanModel.setName("日系");
            meiYanModel.setFileName(R.drawable.filter_rixi);
            list_name.add(meiYanModel);

            meiYanModel = new MeiYanModel();
            meiYanModel.setName("唯美");
            meiYanModel.setFileName(R.drawable.filter_weimei);
            list_name.add(meiYanModel);

            meiYanModel = new MeiYanModel();
            meiYanModel.setName("香氛");
            meiYanModel.setFileName(R.drawable.filter_xiangfen);
            list_name.add(meiYanModel);

            meiYanModel = new MeiYanModel();
            meiYanModel.setName("樱红");
            meiYanModel.setFileName(R.drawable.filter_yinghong);
            list_name.add(meiYanModel);

            meiYanModel = new MeiYanModel();
            meiYanModel.setName("元气");
            meiYanModel.setFileName(R.drawable.filter_yuanqi);
            list_name.add(meiYanModel);

            meiYanModel = new MeiYanModel();
            meiYanModel.setName("云裳");
            meiYanModel.setFileName(R.drawable.filter_yunshang);
            list_name.add(meiYanModel);

        }
    }

    @Override
    protected void initView(View view) {
        initData();
        findViewById(R.id.rl_dissmiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Code 33 with "dismiss" tells EventBus subscribers that the panel is closing.
                EventBus.getDefault().post(new CodedValue(33,"dismiss"));
                dismiss();
            }
        });
        rv_meiYan = findViewById(R.id.rv_meiYan);
        findViewById(R.id.tv_lvJing).setOnClickListener(this);
        findViewById(R.id.tv_meiYan).setOnClickListener(this);
        Logger.debug(TAG,"initView: list.size()" + list.size());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_meiYan.setLayoutManager(linearLayoutManager);
        meiYanAdapter = new EffectAdapter(context, list,rv_meiYan,list_name);
        rv_meiYan.setAdapter(meiYanAdapter);
        meiYanAdapter.notifyDataSetChanged();

        meiYanAdapter.setOnItemClickListener(( view1,  position) -> {
            try {
                // Clears every mark first, so only the tapped position stays checked after the
                // refresh.
                for (int j = 0; j < list.size(); j++) {
                    meiYanAdapter.checkedMap.put(j, false);
                }
                meiYanAdapter.checkedMap.put(position, true);
                meiYanAdapter.notifyDataSetChanged();
                // The two branches differ only in the id string; position indexes list_name, which
                // follows the thumbnail order.
                if (id.equals("1")){
                    EventBus.getDefault().post(new CodedValue(23,new MeiYanEventModel(list_name.get(position).getFileName(),"1")));
                }
                if (id.equals("2")){

                    EventBus.getDefault().post(new CodedValue(23, new MeiYanEventModel(list_name.get(position).getFileName(),"2")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


    }

    @Override
    protected int getLayout() {
        return R.layout.layout_dilog_meiyan;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Tapping the filter tab makes the filter list visible.
        if (vId == R.id.tv_lvJing) {//滤镜
            rv_meiYan.setVisibility(View.VISIBLE);
        }
    }
}
