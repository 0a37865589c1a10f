/*
 * A bottom, full-width dialog with three lists, where tapping a province fills the city list and
 * tapping a city fills the area list, with each chosen label shown in a header text. province and
 * city hold the current indices into addressBeans and are -1 until chosen. A city tap whose city
 * has no areas ends the pick with two positions; an area tap ends it with three. setSelect works
 * before or after onCreate: before, the positions wait in select and applySelect uses them once
 * the views exist.
 */
package com.misanix.overman.widget.areapickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.misanix.overman.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog picking province, city and area from the region tree. A pick ends at the area, or at
 * the city when it has no areas; the callback then gets 3 or 2 positions.
 */
public class AreaPickerView extends Dialog {

    public interface AreaPickerViewCallback {
        /**
         * Gets (province, city) or (province, city, area) as indices into the tree.
         */
        void callback(int... positions);
    }

    private final List<AddressBean> addressBeans;
    private AreaPickerViewCallback callback;
    private ListView lvProvince, lvCity, lvArea;
    private TextView tvProvince, tvCity, tvArea;
    /**
     * Only the first two entries are read, so a three-position select opens showing the area list
     * with no area chosen.
     */
    private int[] select;
    private int province = -1, city = -1;

    public AreaPickerView(Context context, int themeResId, List<AddressBean> addressBeans) {
        super(context, themeResId);
        this.addressBeans = addressBeans;
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback callback) {
        this.callback = callback;
    }

    /** The positions to open at, as the callback last gave them; null opens with nothing picked. */
    public void setSelect(int... positions) {
        select = positions;
        // lvProvince is null until onCreate; until then the positions are only stored.
        if (lvProvince != null) {
            applySelect();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area_picker);
        // Full width at the bottom, as a sheet; setContentView must come first so the window has
        // its layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        tvProvince = findViewById(R.id.tv_province);
        tvCity = findViewById(R.id.tv_city);
        tvArea = findViewById(R.id.tv_area);
        lvProvince = findViewById(R.id.lv_province);
        lvCity = findViewById(R.id.lv_city);
        lvArea = findViewById(R.id.lv_area);
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Labels follow addressBeans' order, so a list position is the province's index in
        // addressBeans.
        List<String> labels = new ArrayList<>();
        for (AddressBean bean : addressBeans) {
            labels.add(bean.getLabel());
        }
        lvProvince.setAdapter(adapter(labels));
        lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showProvince(position);
            }
        });
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // showCity has already filled the area list; only a city with no areas ends the
                // pick here.
                if (!showCity(position)) {
                    pick(province, position);
                }
            }
        });
        lvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Relies on province and city set by the earlier taps, so it indexes the area list
                // that is currently shown.
                tvArea.setText(addressBeans.get(province).getChildren().get(city).getChildren().get(position).getLabel());
                pick(province, city, position);
            }
        });
        applySelect();
    }

    private void pick(int... positions) {
        // A callback must be set before any pick, or this throws after the dialog has closed.
        dismiss();
        callback.callback(positions);
    }

    private void applySelect() {
        // Starts from a blank state so a select applied to an open dialog does not keep older
        // lists or labels.
        province = -1;
        city = -1;
        tvProvince.setText("省份");
        tvCity.setText("城市");
        tvArea.setText("区县");
        lvCity.setAdapter(null);
        lvArea.setAdapter(null);
        // select needs at least two entries. For example, setSelect(3, 0) shows province 3's
        // cities and city 0's areas. A single entry throws on select[1].
        if (select != null) {
            showProvince(select[0]);
            // The return value is ignored, so a city without areas is shown here but not picked.
            showCity(select[1]);
        }
    }

    private void showProvince(int position) {
        province = position;
        // A new province makes the old city index meaningless, and the area list is emptied to
        // match.
        city = -1;
        tvProvince.setText(addressBeans.get(position).getLabel());
        List<String> labels = new ArrayList<>();
        for (AddressBean.CityBean bean : addressBeans.get(position).getChildren()) {
            labels.add(bean.getLabel());
        }
        lvCity.setAdapter(adapter(labels));
        lvArea.setAdapter(null);
    }

    /** Shows the city's areas; false when it has none. */
    private boolean showCity(int position) {
        AddressBean.CityBean cityBean = addressBeans.get(province).getChildren().get(position);
        city = position;
        tvCity.setText(cityBean.getLabel());
        List<String> labels = new ArrayList<>();
        // A null area list counts as no areas, the same as an empty one.
        if (cityBean.getChildren() != null) {
            for (AddressBean.CityBean.AreaBean bean : cityBean.getChildren()) {
                labels.add(bean.getLabel());
            }
        }
        lvArea.setAdapter(adapter(labels));
        // An empty area list returns false, which is what lets the city tap end the pick.
        return !labels.isEmpty();
    }

    private ArrayAdapter<String> adapter(List<String> labels) {
        return new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, labels);
    }
}
