/*
 * Lists the user's delivery addresses and edits them through a form panel that stays hidden until
 * the add button or a row's edit link opens it. showForm fills the form and sets editId, and save
 * validates the required fields and sends editId with them to addAddress, so adding and editing
 * share one path. Each successful save or delete calls getAddress again, which replaces the whole
 * list. In pick mode a tapped row ends the activity with that address as its result, and the form
 * is not opened.
 */
package com.obranix.youchezu.ui.shopping;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.GetAddressResponse;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;

/**
 * The user's delivery addresses: add, edit, delete. Opened with extra "check" true, a tapped
 * address is returned with RESULT_OK as "id", "name", "phone" and "address" (area + detail).
 */
public class AddressMangerActivity extends BaseActivity {
    private MainViewModel viewModel;
    private AddressAdapter adapter;
    private View addressForm;
    private EditText addressName;
    private EditText addressPhone;
    private EditText addressArea;
    private EditText addressDetail;
    private EditText addressPostcode;
    private CheckBox addressDefault;
    /**
     * Id of the address being edited; empty while adding a new one.
     */
    private String editId = "";

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_address_manger);
        viewModel = new MainViewModel();
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        addressForm = findViewById(R.id.addressForm);
        addressName = findViewById(R.id.addressName);
        addressPhone = findViewById(R.id.addressPhone);
        addressArea = findViewById(R.id.addressArea);
        addressDetail = findViewById(R.id.addressDetail);
        addressPostcode = findViewById(R.id.addressPostcode);
        addressDefault = findViewById(R.id.addressDefault);
        // showForm(null) clears every field and editId, so the save that follows adds a new
        // address.
        findViewById(R.id.addressAdd).setOnClickListener(v -> showForm(null));
        findViewById(R.id.addressSave).setOnClickListener(v -> save());

        RecyclerView rvAddress = findViewById(R.id.rvAddress);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter();
        rvAddress.setAdapter(adapter);
        // Without the extra, taps on a row itself do nothing, but the edit and delete links inside
        // each row work in both modes.
        if (getIntent().getBooleanExtra("check", false)) {
            adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                GetAddressResponse item = adapter.getItem(position);
                // The address extra joins area and detailedAddress with no separator, e.g. area
                // "A" and detail "B" give "AB", the same text the row shows.
                setResult(RESULT_OK, new Intent()
                        .putExtra("id", item.id)
                        .putExtra("name", item.consignee)
                        .putExtra("phone", item.mobilePhone)
                        .putExtra("address", item.area + item.detailedAddress));
                finish();
            });
        }
    }

    @Override
    public void initData() {
        getAddress();
    }

    private void getAddress() {
        // Called from initData and again after each successful save or delete to reload the list.
        viewModel.getAddress().observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    // A null list keeps the rows already shown instead of clearing them.
                    if (resource.data == null) return;
                    // setNewData replaces all rows, so a deleted address disappears and an edited
                    // one shows its new values.
                    adapter.setNewData(resource.data);
                    break;
                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }

    /**
     * Opens the form empty to add, or filled with the address to edit.
     */
    private void showForm(GetAddressResponse item) {
        // editId is what save later sends, so it is set here together with the fields; a null item
        // means add, which gives empty text and an unchecked default box.
        editId = item == null ? "" : item.id;
        addressName.setText(item == null ? "" : item.consignee);
        addressPhone.setText(item == null ? "" : item.mobilePhone);
        addressArea.setText(item == null ? "" : item.area);
        addressDetail.setText(item == null ? "" : item.detailedAddress);
        addressPostcode.setText(item == null ? "" : item.postcode);
        // Only tag "1" counts as the default address; any other value, null included, leaves the
        // box unchecked.
        addressDefault.setChecked(item != null && "1".equals(item.tag));
        addressForm.setVisibility(View.VISIBLE);
    }

    private void save() {
        String name = addressName.getText().toString();
        String phone = addressPhone.getText().toString();
        String area = addressArea.getText().toString();
        String detail = addressDetail.getText().toString();
        // Checks run in form order and stop at the first empty field, so only one toast shows; the
        // postcode is not checked and may be sent empty.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(ct, "请输入收货人", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(ct, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(area)) {
            Toast.makeText(ct, "请输入所在地区", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            Toast.makeText(ct, "请输入详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // The checkbox becomes "1" or "0", the same tag values that showForm and the adapter read.
        viewModel.addAddress(editId, name, phone, area, detail, addressPostcode.getText().toString(),
                addressDefault.isChecked() ? "1" : "0").observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    Toast.makeText(ct, "保存成功", Toast.LENGTH_SHORT).show();
                    // The form hides only on success; on error it stays open with the user's
                    // input.
                    addressForm.setVisibility(View.GONE);
                    getAddress();
                    break;
                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }

    private void delete(GetAddressResponse item) {
        // Runs straight from the row's link with no confirmation, and on success the list is
        // fetched again rather than the row removed locally.
        viewModel.delAddress(item.id).observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    Toast.makeText(ct, "删除成功", Toast.LENGTH_SHORT).show();
                    getAddress();
                    break;
                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }

    /**
     * Inner, not static, so that its click listeners can call the activity's showForm and delete.
     */
    class AddressAdapter extends BaseQuickAdapter<GetAddressResponse, BaseViewHolder> {

        AddressAdapter() {
            super(R.layout.item_address);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetAddressResponse item) {
            helper.setText(R.id.tvAddressName, item.consignee);
            helper.setText(R.id.tvAddressPhone, item.mobilePhone);
            helper.setText(R.id.tvAddressDetail, item.area + item.detailedAddress);
            // The default badge shows only for tag "1".
            helper.getView(R.id.tvAddressDefault).setVisibility("1".equals(item.tag) ? View.VISIBLE : View.GONE);
            // Listeners are set on every bind, so a recycled row view always acts on the item it
            // now shows.
            helper.getView(R.id.tvAddressEdit).setOnClickListener(v -> showForm(item));
            helper.getView(R.id.tvAddressDel).setOnClickListener(v -> delete(item));
        }
    }
}
