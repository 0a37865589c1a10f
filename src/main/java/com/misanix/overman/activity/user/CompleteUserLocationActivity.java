/*
 * Lets the user edit their real name and a province/city/area location, then posts them to the
 * server's user-update endpoint. addData reads the saved codes from shared preferences and loads
 * the region tree from the bundled region.json. It then turns those codes into labels, so the
 * location field shows the current value. The picker dialog overwrites the ids array and the field
 * text when the user chooses. On submit, updateUser sends ids with the name, and only after a
 * successful reply are those values written back to preferences; ids is the state shared by the
 * prefill, the picker and the upload.
 */
package com.misanix.overman.activity.user;

import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.misanix.overman.BaseActivity;
import com.misanix.overman.R;
import com.misanix.overman.bean.JingWeiDuBean;
import com.misanix.overman.okhttp.HTTPUrl;
import com.misanix.overman.utils.SharePreUtil;
import com.misanix.overman.widget.areapickerview.AddressBean;
import com.misanix.overman.widget.areapickerview.AreaPickerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CompleteUserLocationActivity extends BaseActivity {

    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.etLocation)
    EditText etLocation;
    @BindView(R.id.etName)
    EditText etName;

    /**
     * Last positions reported by the picker; null until the user picks, and handed back to the
     * picker so it reopens on the previous choice.
     */
    private int[] selectedPositions;
    private List<AddressBean> addressBeans;
    private AreaPickerView areaPickerView;
    /**
     * Region codes for province, city and area, in that order; filled by the prefill lookup or the
     * picker and read by updateUser. An entry stays null when nothing matched or, for the area,
     * when only two levels were chosen.
     */
    private String[] ids = new String[3];
    /**
     * Labels found for the saved codes; each stays empty when the lookup does not reach that
     * level.
     */
    private String city = "";
    private String area = "";

    private String province = "";

    private String realName = "";

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_complete_user_location;
    }

    @Override
    public void addData() {
        tvTitleName.setText("个人信息");

        // The saved name and region codes use the same keys as the upload parameters and as the
        // values saved after a successful update.
        realName = SharePreUtil.getString(CompleteUserLocationActivity.this, "realName", "");

        String provinceCode = SharePreUtil.getString(CompleteUserLocationActivity.this, "userProvince", "");
        String cityCode = SharePreUtil.getString(CompleteUserLocationActivity.this, "userCity", "");
        String areaCode = SharePreUtil.getString(CompleteUserLocationActivity.this, "userArea", "");

        // The location field can't take focus or show a cursor, so it acts only as a tap target
        // that opens the picker in onViewClicked.
        etLocation.setCursorVisible(false);
        etLocation.setFocusable(false);
        etLocation.setFocusableInTouchMode(false);

        // The same parsed list backs the picker and the prefill loop, and picker positions index
        // straight into it.
        addressBeans = new Gson().fromJson(getCityJson(), new TypeToken<List<AddressBean>>() {
        }.getType());

        areaPickerView = new AreaPickerView(this, R.style.Dialog, addressBeans);
        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            // The callback receives either 2 or 3 positions. Any length other than 3 is treated as
            // province and city only, and ids[2] is cleared.
            @Override
            public void callback(int... positions) {
                selectedPositions = positions;
                if (positions.length == 3) {
                    ids[0] = addressBeans.get(positions[0]).getValue();
                    ids[1] = addressBeans.get(positions[0]).getChildren().get(positions[1]).getValue();
                    ids[2] = addressBeans.get(positions[0]).getChildren().get(positions[1]).getChildren().get(positions[2]).getValue();
                    // The shown text joins the three labels with spaces, e.g. province A, city B
                    // and area C gives "A B C".
                    etLocation.setText(addressBeans.get(positions[0]).getLabel() + " " +
                            addressBeans.get(positions[0]).getChildren().get(positions[1]).getLabel() + " " +
                            addressBeans.get(positions[0]).getChildren().get(positions[1]).getChildren().get(positions[2]).getLabel());
                } else {
                    ids[0] = addressBeans.get(positions[0]).getValue();
                    ids[1] = addressBeans.get(positions[0]).getChildren().get(positions[1]).getValue();
                    ids[2] = null;
                    etLocation.setText(addressBeans.get(positions[0]).getLabel() + " " +
                            addressBeans.get(positions[0]).getChildren().get(positions[1]).getLabel());

                }


            }
        });

        etName.setText(realName);

        // Searches province, then city, then area for the saved codes, each level only inside the
        // matched parent, and each break stops at the first match. If the province code isn't
        // found, the labels stay empty and ids stays null.
        for (AddressBean provinceBean : addressBeans) {
            if (provinceBean.getValue().equals(provinceCode)) {
                province = provinceBean.getLabel();

                ids[0] = provinceBean.getValue();

                for (AddressBean.CityBean cityBean : provinceBean.getChildren()) {
                    if (cityBean.getValue().equals(cityCode)) {
                        city = cityBean.getLabel();

                        ids[1] = cityBean.getValue();

                        for (AddressBean.CityBean.AreaBean areaBean : cityBean.getChildren()) {
                            if (areaBean.getValue().equals(areaCode)) {
                                area = areaBean.getLabel();

                                ids[2] = areaBean.getValue();
                                break;
                            }
                        }

                        break;
                    }
                }

                break;
            }
        }

        // The field is filled only when a province matched; a missing city or area leaves an empty
        // label, so a lone province A shows "A" followed by two spaces.
        if (!StringUtils.isEmpty(province)) {
            etLocation.setText(province + " " + city + " " + area);
        }
    }

    @OnClick({R.id.layout_back, R.id.etLocation, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.etLocation:
                // selectedPositions is null before the first pick, including when the field was
                // prefilled from saved codes.
                areaPickerView.setSelect(selectedPositions);
                areaPickerView.show();
                break;
            case R.id.tvSubmit:
                // Both fields must be non-blank after trimming; the location text, not ids, is
                // what shows a region was chosen.
                if (TextUtils.isEmpty(etName.getText().toString().trim()) || TextUtils.isEmpty(etLocation.getText().toString().trim())) {
                    ToastUtils.showShortToast("请输入内容");
                } else {
                    updateUser();
                }

                break;
        }
    }

    /**
     * userArea is left out when ids[2] is null or empty, as after a two-level pick.
     */
    private void updateUser() {
        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isEmpty(etName.getText().toString())) {
            params.put("realName", etName.getText().toString());
        }
        params.put("userProvince", ids[0]);
        params.put("userCity", ids[1]);
        if (!StringUtils.isEmpty(ids[2])) {
            params.put("userArea", ids[2]);
        }

        OkHttpUtils.post()
                .url(HTTPUrl.updateUser)
                .addHeader("Authentication-Token", SharePreUtil.getString(CompleteUserLocationActivity.this, "token", null))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is only logged; the screen stays open and shows no
                        // message.
                        Log.e("chen", "ting——单——失败——" + e);
                    }

                    // Only code "200" saves the values locally and closes the screen; any other
                    // code shows the server's message.
                    @Override
                    public void onResponse(String response, int id) {
                        // The reply is parsed only to read its code and message.
                        JingWeiDuBean bean = new Gson().fromJson(response, JingWeiDuBean.class);
                        if (!bean.getCode().equals("200")) {
                            ToastUtils.showShortToast(bean.getMsg());
                            return;
                        }
                        // Preferences change only after success, so a failed upload leaves the
                        // saved values and the next prefill unchanged. The area is saved only when
                        // present, so a two-level pick keeps any earlier saved area code.
                        SharePreUtil.saveString(CompleteUserLocationActivity.this, "realName", etName.getText().toString());
                        SharePreUtil.saveString(CompleteUserLocationActivity.this, "userProvince", ids[0]);
                        SharePreUtil.saveString(CompleteUserLocationActivity.this, "userCity", ids[1]);
                        if (!StringUtils.isEmpty(ids[2])) {
                            SharePreUtil.saveString(CompleteUserLocationActivity.this, "userArea", ids[2]);
                        }
                        finish();
                    }
                });

    }

    /**
     * Reads region.json from assets line by line, joining the lines without separators; on an
     * IOException it prints the stack trace and returns whatever it read, possibly nothing.
     */
    private String getCityJson() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = getAssets();
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(assetManager.open("region.json")));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
