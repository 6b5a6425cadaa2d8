/*
 * Form that creates a shipping address or edits an existing one, and offers deletion while
 * editing. An address passed as JSON in the "json" extra is parsed into addressModel. That fills
 * the form, gives the save request its id and adds a delete action to the title bar. Tapping the
 * area field reloads the region data into three parallel lists, and showAreaPicker shows them as
 * linked wheels. The picker writes the chosen names into tv_area and the area code into
 * tag_second. Save checks four fields, then sends the address with id 0 for a new entry.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.AddressListModel;
import evrovia.app.model.AddressModel;
import evrovia.app.model.ChildCity;
import evrovia.app.net.GlobalModel;
import evrovia.app.utils.AddressParser;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.KeyboardUtils;

public class AppendReceiveAddressActivity extends BaseActivity {


    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.et_mobile)
    EditText et_mobile;


    @BindView(R.id.et_address)
    EditText et_address;

    @BindView(R.id.tv_area)
    TextView tv_area;

    @BindView(R.id.cb_checked)
    CheckBox cb_checked;

    /**
     * Null while adding and set while editing. Its id drives the update and the delete request.
     */
    AddressListModel addressModel;

    /**
     * Parallel lists indexed by picker position. cities.get(i) holds the cities of
     * provinces.get(i), and districts.get(i).get(j) holds the districts of that city. They are
     * rebuilt on every tap of tv_area.
     */
    ArrayList<ChildCity> provinces = new ArrayList<>();
    ArrayList<ArrayList<ChildCity>> cities = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<ChildCity>>> districts = new ArrayList<>();

    /**
     * Callers pass an address JSON to edit, or an empty or null string to add.
     */
    public static Intent createIntent(Context context, String addressJson) {
        return new Intent(context, AppendReceiveAddressActivity.class).putExtra("json", addressJson);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_append_receive_address);
        setTitleText("新增收货地址");
        Intent intent = getIntent();
        String json = intent.getStringExtra("json");
        // With no JSON, addressModel stays null and the screen acts as a new-address form.
        if (!TextUtils.isEmpty(json)) {
            addressModel = new Gson().fromJson(json, AddressListModel.class);
            // The delete action is offered only when parsing gave a model, so confirmDelete can
            // use its id.
            if (addressModel!=null){
                tv_right_text.setTextAppearance(activity,R.style.text_red_14);
                setRightTextClick("删除", this::confirmDelete);
            }
            fillForm();

        }

    }

    /**
     * Copies the edited address into the inputs. tag_second is seeded with areaid, so saving works
     * without reopening the picker.
     */
    private void fillForm() {
        et_name.setText(addressModel.username);
        et_mobile.setText(addressModel.mobile);
        // The area display joins the province, city and area names with no separator.
        tv_area.setText(addressModel.provincename + addressModel.cityname + addressModel.areaname);
        tv_area.setTag(R.id.tag_second, addressModel.areaid);
        et_address.setText(addressModel.address);
        cb_checked.setChecked(addressModel.isdefault);



    }

    @OnClick({R.id.ll_is_default, R.id.tv_location, R.id.tv_save, R.id.tv_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_is_default:
                // Tapping the whole row toggles the checkbox, so the row works as a larger tap
                // area.
                cb_checked.setChecked(!cb_checked.isChecked());
                break;
            case R.id.tv_area:
                // Hides the keyboard so it does not cover the picker.
                KeyboardUtils.hideKeyboard(activity);
                AddressModel modelList = AddressParser.parseAddressData(activity);

                // The lists are cleared first, so repeated taps do not add the same regions again.
                provinces.clear();
                cities.clear();
                districts.clear();

                //省
                provinces.addAll(modelList.data);

                // For each province, builds one list of its cities and one list of district lists.
                // A province with 2 cities gets a cities entry of size 2 and a districts entry
                // holding 2 lists.
                for (int i = 0; i < modelList.data.size(); i++) {
                    ArrayList<ChildCity> provinceCities = new ArrayList<>();
                    ArrayList<ArrayList<ChildCity>> provinceDistricts = new ArrayList<>();
                    for (int j = 0; j < provinces.get(i).ChildCity.size(); j++) {
                        //市
                        provinceCities.add(provinces.get(i).ChildCity.get(j));
                        //区
                        ArrayList<ChildCity> cityDistricts = new ArrayList<>();

                        // Copies the city's districts into a new list. The list may be empty for a
                        // city without districts.
                        cityDistricts.addAll(provinces.get(i).ChildCity.get(j).ChildCity);
                        provinceDistricts.add(cityDistricts);

                    }
                    cities.add(provinceCities);
                    districts.add(provinceDistricts);
                }
                showAreaPicker();
                break;

            case R.id.tv_save:
                // The checks run in form order on trimmed text. The first empty field shows its
                // message and stops the save.
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    ToastUtils.show("请输入收货人");
                    return;
                }
                if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(tv_area.getText().toString().trim())) {
                    ToastUtils.show("请选择收货人区域");
                    return;
                }
                // Last check. Passing it means tv_area text was set by fillForm or the picker, and
                // both of them also set tag_second, which the save request reads. That request
                // sends the area code for two of its arguments and id 0 when adding.
                if (TextUtils.isEmpty(et_address.getText().toString().trim())) {
                    ToastUtils.show("请输入详细地址");
                    return;
                }
                //保存
                ApiRequests.editAddress(addressModel == null ? 0 :
                                addressModel.id,
                        tv_area.getTag(R.id.tag_second).toString(),
                        tv_area.getTag(R.id.tag_second).toString(),
                        et_address.getText().toString().trim(),
                        et_name.getText().toString().trim(),
                        et_mobile.getText().toString().trim(), cb_checked.isChecked(), new ApiRequests.ResultCallback<GlobalModel>() {
                            @Override
                            public void sucess(GlobalModel result) {
                                // The message depends on whether an address was passed in. The
                                // screen then closes.
                                ToastUtils.show(addressModel==null?"添加成功":"更新成功");
                                finish();
                            }

                            // A failed save shows nothing and keeps the form open.
                            @Override
                            public void erro(GlobalModel erro) {

                            }
                        });
                break;
        }
    }

    /**
     * Registered as the title bar's right-text click handler, so it takes the clicked view, which
     * it does not use. It can only run when addressModel is set.
     */
    private void confirmDelete(View ignored) {
        DialogUtils.showTipDialog(activity, "确定要删除地址吗？", "取消", "确定", new DialogUtils.DualClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // Only the right button ("确定") deletes. The left button just closes the dialog.
                ApiRequests.deleteAddress(addressModel.id, new ApiRequests.ResultCallback() {
                    @Override
                    public void erro(Object result) {

                    }

                    @Override
                    public void sucess(Object result) {
                        ToastUtils.show("删除成功");
                        finish();
                    }
                });

            }
        });
    }


    /**
     * Reads the three lists filled by the tv_area branch, so it must run after they are built.
     */
    private void showAreaPicker() {
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Each part is added only if its list has entries. For example, province "A" with
                // city "B" and no districts yields "AB".
                @SuppressWarnings("StringBuilderReplaceableByString")
                String tx = (provinces.size() > 0 ? provinces.get(options1).Name : "")
                        + (cities.size() > 0 && cities.get(options1).size() > 0 ? cities.get(options1).get(options2).Name : "")
                        + (cities.size() > 0 && districts.get(options1).size() > 0 && districts.get(options1).get(options2).size() > 0
                        ? districts.get(options1).get(options2).get(options3).Name : "");
                tv_area.setText(tx);
                // tag_first keeps the district name. tag_second keeps the district Code, which is
                // the value save sends. A city without districts stands in for its district.
                ArrayList<ChildCity> pickedDistricts = districts.get(options1).get(options2);
                ChildCity pickedArea = pickedDistricts.size() > 0 ? pickedDistricts.get(options3) : cities.get(options1).get(options2);
                tv_area.setTag(R.id.tag_first, pickedArea.Name);
                tv_area.setTag(R.id.tag_second, pickedArea.Code);

            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubCalSize(15)
                .setSubmitColor(ContextCompat.getColor(activity, R.color.red_3))
                .setCancelColor(ContextCompat.getColor(activity, R.color.grey_1))
                .setContentTextSize(18)
                .setDividerColor(ContextCompat.getColor(activity, R.color.white_1))
                .setTextColorCenter(ContextCompat.getColor(activity, R.color.red_3))
                .build();

        // Linking the three levels makes the city and district wheels follow the selected province
        // and city. The selected positions map back into these same lists in onOptionsSelect.
        pvOptions.setPicker(provinces, cities, districts);
        pvOptions.show();

    }
}
