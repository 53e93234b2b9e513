/*
 * Collects a plate region, a plate number, an engine number and a frame number, checks them in
 * that order, then queries violations through MainViewModel. The region comes from
 * CarBelongArrDialog and is held in carBelong rather than read back from the text view. On success
 * the returned rows replace the adapter's list; on error ToastUtils reports the error code. Each
 * press of the query button creates a new view model and observes a new request.
 */
package com.obranix.youchezu.ui.find;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.QueryViolationResponse;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.ui.adapter.ViolationQueryResultAdapter;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;

/**
 * 违章查询: plate prefix, plate number, engine and frame numbers, then the violation rows.
 */
public class FindViolationQueryActivity extends BaseActivity {

    /**
     * Plate type sent with every query: 02 is a small car.
     */
    private static final String PLATE_TYPE = "02";

    private TextView tvCarBelong;
    private EditText etPlateNum;
    private EditText etEngineNum;
    private EditText etFrameNum;
    private ViolationQueryResultAdapter adapter;
    /**
     * Null until a region is picked in the dialog; query refuses to run while it is empty.
     */
    private String carBelong;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_find_violation_query);
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvCarBelong = findViewById(R.id.tvCarBelong);
        etPlateNum = findViewById(R.id.etPlateNum);
        etEngineNum = findViewById(R.id.etEngineNum);
        etFrameNum = findViewById(R.id.etFrameNum);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new ViolationQueryResultAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        tvCarBelong.setOnClickListener(v -> {
            CarBelongArrDialog dialog = new CarBelongArrDialog();
            // The dialog hands back the chosen region string, which is both kept and shown.
            dialog.setOnCarBelongClickListene(belong -> {
                carBelong = belong;
                tvCarBelong.setText(belong);
            });
            dialog.show(getSupportFragmentManager(), "CarBelongArrDialog");
        });
        findViewById(R.id.btnQuery).setOnClickListener(v -> query());
    }

    private void query() {
        // Inputs are trimmed, so a field holding only spaces counts as empty.
        String plateNum = etPlateNum.getText().toString().trim();
        String engineNum = etEngineNum.getText().toString().trim();
        String frameNum = etFrameNum.getText().toString().trim();
        // Checks stop at the first missing input and show one toast for it, starting with the
        // region.
        if (TextUtils.isEmpty(carBelong)) {
            Toast.makeText(this, "请选择车牌归属地", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(plateNum)) {
            Toast.makeText(this, "请输入车牌号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(engineNum)) {
            Toast.makeText(this, "请输入发动机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(frameNum)) {
            Toast.makeText(this, "请输入车架号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The full plate is the region followed by the number, e.g. region 京 and number A12345 are
        // sent as 京A12345, together with PLATE_TYPE.
        new MainViewModel()
                .queryViolation(carBelong + plateNum, PLATE_TYPE, engineNum, frameNum)
                .observe(this, resource -> {
                    // Statuses other than SUCCESS and ERROR are ignored.
                    switch (resource.status) {
                        case SUCCESS:
                            QueryViolationResponse data = resource.data;
                            // A success without a body leaves the previous rows in place.
                            if (data == null) return;
                            adapter.setNewData(data.getLists());
                            break;
                        case ERROR:
                            ToastUtils.errMake(this, resource.errorCode);
                            break;
                    }
                });
    }
}
