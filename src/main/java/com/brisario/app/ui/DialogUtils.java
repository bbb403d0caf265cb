/*
 * Builds the app's shared dialogs: a bottom sheet for choosing how many units of a product batch
 * to add to the cart, and two confirm dialogs that lead to the phone dialer. addBuyCart fills the
 * sheet from the bean and sends all four buttons through one shared click listener that reads the
 * quantity field; a positive quantity goes to the callback and the sheet closes. The two
 * showCallDialog overloads differ in where the number comes from (stored service number versus a
 * passed-in one, which is skipped when empty) and in how the dialer is opened.
 */
package com.brisario.app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.model.ProductBatchListBean;
import com.brisario.app.utils.ViewUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.utils.basic.SharePreferencesHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selnero.lib.utils.Callback;

public class DialogUtils {

    /**
     * The callback may be null; it fires at most once per dialog, and only when confirm is tapped
     * with a quantity above zero.
     */
    public static void addBuyCart(Context context, ProductBatchListBean bean, Callback<Integer> callback) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.dialog_add_into_buy_cart);
        // The Material bottom-sheet container is found through the dialog delegate by the
        // design_bottom_sheet id and made transparent, so only the inflated layout's own
        // background shows.
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        //配置产品名称
        TextView tvProductName = dialog.findViewById(R.id.tv_item_product_title);
        tvProductName.setText(bean.getTitle());
        //配置产品价格
        TextView tvPrice = dialog.findViewById(R.id.tv_item_product_price);
        tvPrice.setText(bean.getDisplayPriceFormat());
        //设置底部提示文案
        ViewUtils.configBottomTips(dialog.getWindow().getDecorView(),bean);
        //配置组合价格文案
        ViewUtils.configRangePrice(dialog.getWindow().getDecorView(),bean);
        //配置产品数量相关
        EditText etNumber = dialog.findViewById(R.id.et_item_product_count);
        TextView tvMinus = dialog.findViewById(R.id.tv_item_product_count_minus);
        TextView tvAdd = dialog.findViewById(R.id.tv_item_product_count_add);
        //配置数量后面的单位信息
        TextView tvCountUnit = dialog.findViewById(R.id.tv_item_product_count_unit);
        tvCountUnit.setText(bean.getNoEUnit());
        //配置是否显示平台优惠信息
        TextView tvPlatformPrice = dialog.findViewById(R.id.tv_platform_price);
        // The discount icon and the discount row are shown or hidden together by
        // hasPlatformPrice(); the row text below is set either way but is only seen when the row
        // is visible.
        dialog.findViewById(R.id.iv_platform_discount).setVisibility(bean.hasPlatformPrice()?View.VISIBLE:View.GONE);
        dialog.findViewById(R.id.lay_platform_price).setVisibility(bean.hasPlatformPrice()?View.VISIBLE:View.GONE);
        tvPlatformPrice.setText(String.format("平台优惠减%s",bean.getPreferentialPrice()+bean.getPerUnit()));
        // One listener serves cancel, confirm, plus and minus; count is read once before the
        // switch, so confirm re-reads the field after it may have been reset to "1".
        View.OnClickListener onClickListener = v -> {
            String count = etNumber.getText().toString();
            switch (v.getId()) {
                case R.id.iv_dialog_cancel:
                    dialog.dismiss();
                    break;
                case R.id.tv_dialog_confirm:
                    // An empty field on confirm counts as one unit: the field is set to "1",
                    // re-read, and the callback receives 1.
                    if (TextUtils.isEmpty(count)) {
                        etNumber.setText("1");
                    }
                    int number = Integer.parseInt(etNumber.getText().toString());
                    // A typed "0" keeps the sheet open with a toast instead of calling back.
                    if (number > 0) {
                        if(callback!=null) {
                            callback.callback(number);
                        }
                        dialog.dismiss();
                    } else {
                        ToastUtils.showShort("数量不能为零哦");
                    }
                    break;
                case R.id.tv_item_product_count_add:
                    // Plus on an empty field sets "1" rather than "2", and return leaves the
                    // listener at once; otherwise "3" becomes "4".
                    if (TextUtils.isEmpty(count)) {
                        etNumber.setText("1");
                        return;
                    }
                    int counts = Integer.parseInt(count);
                    etNumber.setText(counts + 1 + "");
                    break;
                case R.id.tv_item_product_count_minus:
                    if (TextUtils.isEmpty(count)) {
                        etNumber.setText("1");
                        return;
                    }
                    int countt = Integer.parseInt(count);
                    // Minus stops at 1: "2" becomes "1", while "1" stays and shows the
                    // count_no_minus toast.
                    if (countt > 1) {
                        etNumber.setText(countt - 1 + "");
                    } else {
                        ToastUtils.showShort(R.string.count_no_minus);
                    }
                    break;
            }
        };

        tvMinus.setOnClickListener(onClickListener);
        tvAdd.setOnClickListener(onClickListener);
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(onClickListener);

        // Shown only after every view is filled and every listener attached.
        dialog.show();
    }
    /**
     * Reads the service number from preferences and, on confirm, opens the dialer prefilled with a
     * tel: URI; this overload has no empty-number check.
     */
    public static void showCallDialog(Context context) {
        String tel = new SharePreferencesHelper().getServiceTel();
        DialogManager.show2btn(context, String.format("区域销售电话：%s\n点击确定跳到拨号界面？", tel), confirmed -> {
            if(confirmed){
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + tel);
                intent.setData(data);
                // The activity is started from the application context rather than an Activity,
                // which Android only allows with FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getContext().startActivity(intent);
            }
        });
    }
    /**
     * Returns without showing anything for a null or empty number; on confirm, PhoneUtils.dial
     * opens the dialer with it.
     */
    public static void showCallDialog(Context context , String tel) {
        if(TextUtils.isEmpty(tel)){
            return;
        }
        DialogManager.show2btn(context, String.format(context.getString(R.string.confirm_connect_phone), tel), true, true, new DialogManager.OnResultListener() {
            @Override
            public void onResult(boolean confirmed) {
                if (confirmed) {
                    PhoneUtils.dial(tel);
                }
            }
        });
    }
}
