/*
 * Lets the user withdraw balance to WeChat or Alipay. onCreateView loads the amount options, fills
 * in the saved Alipay details and builds a bottom popup; picking a method there switches
 * payMethod, resets sumIndex and shows or hides the Alipay input rows. The sure button checks the
 * amount, balance, phone binding, network and the method's own details, shows a progress dialog
 * and sends the request. CashAdvanceCallback turns each outcome into a handler message, and
 * handleMessage shows the toast and dismisses the dialog. user is re-read on every resume and
 * replaced after a withdrawal succeeds.
 */
package com.elvetor.module.ui.fragment.cash;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.PopupWindowCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.network.request.CashMessagesRequest;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.util.NetworkUtils;
import com.elvetor.module.data.protobuf.income.PBUserBalance;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.data.event.MenuEvent;
import com.elvetor.module.data.event.UserEvent;
import com.elvetor.module.ui.base.BaseFragment;
import com.elvetor.module.ui.customviews.FlexibleDialog;
import com.elvetor.module.ui.customviews.MyNumberPicker;
import com.elvetor.module.ui.dialog.CastErrorDialog;
import com.elvetor.ycb.R;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashAdvanceFragment extends BaseFragment implements Handler.Callback{

    @BindView(R.id.cash_advance_icon_method)
    ImageView mWayIcon;

    @BindView(R.id.cash_advance_way_tv)
    TextView mWayTv;

    @BindView(R.id.cash_advance_sum_tv)
    TextView mSumTv;

    @BindView(R.id.alipay_account_input)
    EditText mAlipayAccountInput;

    @BindView(R.id.alipay_name_input)
    EditText mAlipayNameInput;

    @BindView(R.id.alipay_account_layout)
    LinearLayout mAlipayAccountLayout;

    @BindView(R.id.alipay_account_divider)
    View mAlipayAccountDivider;

    @BindView(R.id.cash_advance_real_name_layout)
    LinearLayout mCashAdvanceRealNameLayout;

    @BindView(R.id.alipay_real_name_divider)
    View mAlipayRealNameDivider;

    @BindView(R.id.fragment_cash_tips)
    TextView mCashTips;

    private PBUser user;

    /**
     * Amount strings for each method, indexed by sumIndex; the chosen string is shown in mSumTv
     * and later parsed with Float.valueOf, so entries must be numeric text.
     */
    private String[] wechatSumOptions;
    private String[] alipaySumOptions;

    private final static int MSG_ERROR = 1;
    /**
     * Handled by showing a toast and finishing the host activity.
     */
    private final static int MSG_TOKEN_TIMEOUT = 80;

    /**
     * Starts at 0 to match the WeChat amounts that onCreateView shows first.
     */
    private int payMethod = 0; // 0 微信支付， 1支付宝

    /**
     * Index into the current method's option array; reset to 0 on every method switch because the
     * two arrays can differ in length.
     */
    private int sumIndex = 0;

    private PopupWindow wayPopup;

    private View contentView;

    /**
     * Used as a negative y offset when showing the popup, lifting it by this many pixels from
     * below the anchor.
     */
    private int popupHeight;

    /**
     * Created anew for each submission and cannot be cancelled by the user; handleMessage
     * dismisses it after handling any message.
     */
    private ProgressDialog progressDialog;

    private MessageHandler handler = new MessageHandler(this);

    /**
     * Points at the picker of the most recently built dialog, so the confirm listener can read the
     * chosen index.
     */
    private MyNumberPicker numberPicker;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_cash_advance, container, false);
        // Must run before any @BindView field below is touched.
        unbinder = ButterKnife.bind(this, rootView);

        Resources res = getResources();
        wechatSumOptions = res.getStringArray(R.array.wechat_cash_sum);
        alipaySumOptions = res.getStringArray(R.array.alipay_cash_sum);

        UserSession userSession = UserSession.getInstance();

        // Prefills the Alipay inputs with what onSuccess saved after the last successful Alipay
        // withdrawal.
        mAlipayAccountInput.setText(userSession.getAlipayAccount());
        mAlipayNameInput.setText(userSession.getAlipayName());

        final View popupView = inflater.inflate(R.layout.menu_cash_advance_bottom_popup_menu, container, false);
        View.OnClickListener popListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every button in the popup dismisses it first; the close button matches no case
                // and does nothing else.
                wayPopup.dismiss();
                switch (v.getId()){
                    case R.id.method_pay_wechat:
                        // Tapping the method already in use is ignored, so the chosen amount is
                        // kept.
                        if(payMethod != 0){
                            payMethod = 0;
                            mWayIcon.setImageResource(R.mipmap.icon_wechat);
                            mWayTv.setText(R.string.cash_advance_wechat);
                            sumIndex = 0;
                            mSumTv.setText(wechatSumOptions[sumIndex]);
                            // The tips use the first option of the array; a later pick in the
                            // number picker leaves them unchanged.
                            showCashTips(wechatSumOptions[0]);
                            // WeChat needs no account or name, so all four Alipay rows are hidden.
                            mAlipayAccountLayout.setVisibility(View.GONE);
                            mAlipayAccountDivider.setVisibility(View.GONE);
                            mCashAdvanceRealNameLayout.setVisibility(View.GONE);
                            mAlipayRealNameDivider.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.method_pay_alipay:
                        if(payMethod != 1){
                            payMethod = 1;
                            mWayIcon.setImageResource(R.mipmap.icon_alipay);
                            mWayTv.setText(R.string.cash_advance_alipay);
                            sumIndex = 0;
                            mSumTv.setText(alipaySumOptions[sumIndex]);
                            showCashTips(alipaySumOptions[0]);
                            mAlipayAccountLayout.setVisibility(View.VISIBLE);
                            mAlipayAccountDivider.setVisibility(View.VISIBLE);
                            mCashAdvanceRealNameLayout.setVisibility(View.VISIBLE);
                            mAlipayRealNameDivider.setVisibility(View.VISIBLE);
                        }
                    // The Alipay case has no break and runs into default, which only breaks.
                    default:
                        break;
                }
            }
        };

        // Initial state for payMethod 0: the first WeChat amount and its tips.
        mSumTv.setText(wechatSumOptions[sumIndex]);
        showCashTips(wechatSumOptions[0]);

        popupView.findViewById(R.id.popmenu_close).setOnClickListener(popListener);
        popupView.findViewById(R.id.method_pay_alipay).setOnClickListener(popListener);
        popupView.findViewById(R.id.method_pay_wechat).setOnClickListener(popListener);

        // Focusable, so the popup takes key input and the back key closes it.
        wayPopup = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        wayPopup.setAnimationStyle(android.R.style.Animation_InputMethod);
        // A background, here fully transparent, is set so a touch outside the popup dismisses it.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        wayPopup.setBackgroundDrawable(dw);
        // Restores the window dimmed in onClick, whichever way the popup is closed.
        wayPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        popupHeight = res.getDimensionPixelSize(R.dimen.cash_advance_popup_height);
        contentView = rootView;
        return rootView;
    }

    /**
     * 显示提现提示
     */
    private void showCashTips(String num){
        // The tips resource is a format string whose placeholder receives the amount text
        // unchanged.
        mCashTips.setText(String.format(Locale.CHINA, getString(R.string.cash_advance_tips_str), num));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the session here makes the submit checks use the current balance and binding
        // flags when the user comes back to this fragment.
        user = UserSession.getInstance().getUser();
    }

    /**
     * 0.6 dims the whole host window while the popup is open and 1 restores it; the changed
     * attributes take effect only once they are set on the window again.
     */
    private void setWindowAlpha(float v) {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = v;
        window.setAttributes(lp);
    }

    @OnClick({R.id.cash_advance_way_btn, R.id.cash_advance_cash, R.id.cash_advance_sure_btn,
            R.id.clear_alipay_btn})
    public void onClick(View view) {
        // Shared handler for the four clicks wired by the view binding; the view id chooses the
        // action.
        switch (view.getId()) {
            case R.id.cash_advance_way_btn:
                if(wayPopup.isShowing()){
                    wayPopup.dismiss();
                } else {
                    // Anchored to the root view, with y offset -popupHeight so the popup sits over
                    // the bottom of the content; the END gravity aligns it to the end edge.
                    PopupWindowCompat.showAsDropDown(wayPopup, contentView, 0, -popupHeight, Gravity.END);
                    setWindowAlpha(0.6f);
                }
                break;
            case R.id.clear_alipay_btn:
                mAlipayAccountInput.setText("");
                break;
            case R.id.cash_advance_cash:
                String[] options;
                if(payMethod == 0){
                    options = wechatSumOptions;
                }else {
                    options = alipaySumOptions;
                }
                // The picker range 0 to length-1 makes its value an index into the current
                // options, shown as the option strings and starting at the current sumIndex.
                showNumberPickerDialog(getString(R.string.cash_advance_sum_str), options, 0, options.length - 1, sumIndex, false, null, new FlexibleDialog.OnButtonClickListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        // numberPicker was set by showNumberPickerDialog for this same dialog.
                        sumIndex = numberPicker.getValue();
                        if(payMethod == 0){
                            mSumTv.setText(wechatSumOptions[sumIndex]);
                        }else {
                            mSumTv.setText(alipaySumOptions[sumIndex]);
                        }
                    }
                });
                break;
            case R.id.cash_advance_sure_btn:
                // Rejected before parsing because Float.valueOf throws NumberFormatException on
                // empty text.
                if(mSumTv.length() == 0){
                    ToastHelper.getInstance().show(getActivity(), getString(R.string.cash_advance_type_sum_str));
                    return;
                }
                float sum = Float.valueOf(mSumTv.getText().toString());
                // The amount is compared with the balance cached in onResume; for example, 50
                // against a balance of 30 gives the not-enough toast and sends no request.
                if(sum > user.balance){
                    ToastHelper.getInstance().show(getActivity(), getString(R.string.my_award_balance_not_enough));
                    return;
                }
                // A null flag counts as not bound; the MenuEvent goes to whichever EventBus
                // subscriber handles it, and no request is sent.
                if(user.didBindingPhone == null || !user.didBindingPhone){
                    MenuEvent menuEvent = new MenuEvent(3);
                    EventBus.getDefault().post(menuEvent);
                    return;
                }

                if (!NetworkUtils.isConnected(getActivity())) {
                    ToastHelper.getInstance().show(getActivity(), getString(R.string.net_unable_connect));
                    return;
                }

                // Alipay needs a non-empty account that passes isValidAccount, and a non-empty
                // name.
                if(payMethod == 1){ // 支付宝
                    String aliPayAccount = mAlipayAccountInput.getText().toString().trim();
                    String aliPayName = mAlipayNameInput.getText().toString().trim();
                    ToastHelper tost = ToastHelper.getInstance();
                    if(TextUtils.isEmpty(aliPayAccount)){
                        tost.show(getActivity(), getString(R.string.my_award_alipay_account_empty));
                        return;
                    }
                    if(!isValidAccount(aliPayAccount)) {
                        tost.show(getActivity(), getString(R.string.my_award_alipay_account_error));
                        return;
                    }
                    if(TextUtils.isEmpty(aliPayName)){
                        tost.show(getActivity(), getString(R.string.my_award_name_empty));
                        return;
                    }

                    // Not cancellable, so no second submit can start while a request is in flight.
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setCancelable(false);
                    progressDialog.setTitle(R.string.getting_cash_title);
                    progressDialog.setMessage(getString(R.string.getting_cash_tips));
                    progressDialog.show();

                    CashMessagesRequest cashMessagesRequest = new CashMessagesRequest();
                    String token = UserSession.getInstance().getToken();
                    // The tag 1 tells the callback this was an Alipay request, so it saves the
                    // account and name on success.
                    cashMessagesRequest.requestAlipayCash(user.uid.intValue(), token, sum, aliPayName, aliPayAccount, new CashAdvanceCallback(1));

                } else { //微信
                    // WeChat needs both the account binding and the follow; if either is missing,
                    // an error dialog is shown and nothing is sent.
                    if(!user.didBindingWechat || !user.didFollowWechat){
                        new CastErrorDialog().show(getChildFragmentManager(), "dialog");
                        return;
                    }
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setCancelable(false);
                    progressDialog.setTitle(R.string.getting_cash_title);
                    progressDialog.setMessage(getString(R.string.getting_cash_tips));
                    progressDialog.show();

                    CashMessagesRequest cashMessagesRequest = new CashMessagesRequest();
                    String token = UserSession.getInstance().getToken();
                    // Tag 2 marks a WeChat request; the callback saves nothing extra for it.
                    cashMessagesRequest.requestWechatCash(user.uid.intValue(), token, sum, new CashAdvanceCallback(2));
                }
            // The sure case also runs into default, which only breaks.
            default:
                break;
        }
    }

    /**
     * 是否是合法帐号
     */
    private boolean isValidAccount(String account){
        boolean result = false;
        // 邮箱
        String emailRegex = "^([a-zA-Z0-9_-])+@([a-zA-Z0-9_-])+(\\.([a-zA-Z0-9_-])+)+$";
        Pattern emailPatter = Pattern.compile(emailRegex);
        Matcher emailMatcher =emailPatter.matcher(account);
        result = emailMatcher.matches();

        if(!result) {
            // Tried only when the email test fails: 1, then one character from the class
            // [3,4,5,8], then nine digits, so 13000000000 matches and 12000000000 does not.
            String moblieRegex = "^[1][3,4,5,8][0-9]{9}$";
            Pattern moblePatter = Pattern.compile(moblieRegex);
            Matcher moblieMatcher =moblePatter.matcher(account);
            return moblieMatcher.matches();
        }
        return result;
    }

    /**
     * 弹出menu dialog
     * @param index numberPicker的值
     */
    private void showNumberPickerDialog(String title, final String[] numbers, int minValue, int maxValue,
                                        int index, boolean hasUnit, String unit, FlexibleDialog.OnButtonClickListener l) {
        // Inflates a new layout on each call and keeps its picker in numberPicker for the caller's
        // listener.
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.layout_number_picker_dialog, null, true);
        numberPicker = (MyNumberPicker) contentView.findViewById(R.id.dialog_common_numberpicker);
        // With null or empty numbers, the picker shows the plain integers from minValue to
        // maxValue.
        if (numbers != null && numbers.length > 0) {
            numberPicker.setDisplayedValues(numbers);
        }
        numberPicker.setMinValue(minValue);
        numberPicker.setMaxValue(maxValue);
        numberPicker.setValue(index);
        TextView unitTv = (TextView) contentView.findViewById(R.id.dialog_common_unit_tv);
        // The unit label is shown only when hasUnit is set and a unit is given; otherwise it is
        // hidden.
        if (hasUnit && unit != null) {
            unitTv.setText(unit);
        } else {
            unitTv.setVisibility(View.GONE);
        }
        FlexibleDialog dialog = new FlexibleDialog(getActivity(), contentView, title,
                getString(R.string.app_cancel), getString(R.string.app_confirm), true);
        // The caller's listener receives the cancel and confirm clicks.
        dialog.setOnButtonClickListener(l);
        dialog.show();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Once the fragment is destroyed, messages are dropped without touching views; true is
        // still returned, marking each message handled.
        if (!destroyed.get()) {
            switch (msg.what) {
                case MSG_ERROR:
                    ToastHelper.getInstance().show(getActivity(), (String) msg.obj);
                    break;
                case MSG_TOKEN_TIMEOUT:
                    ToastHelper.getInstance().show(getActivity(), getString(R.string.user_token_timeout));
                    // An expired token ends the whole host activity after the toast.
                    getActivity().finish();
                    break;
                default:
                    break;
            }
            // Dismissed after any message, so the dialog closes on every outcome.
            progressDialog.dismiss();
        }
        return true;
    }

    /**
     * Every path, including a decode failure, ends in exactly one handler message, so all UI work
     * happens in handleMessage.
     */
    private class CashAdvanceCallback implements ApiCallback {

        /**
         * Shadows the outer field and uses a different scale: 1 for Alipay and 2 for WeChat, fixed
         * when the request is sent.
         */
        private int payMethod;

        public CashAdvanceCallback(int payMethod){
            this.payMethod = payMethod;
        }

        @Override
        public void onFailure(String url, int code, int op, String msg) {
            handler.sendObject(MSG_ERROR, msg);
        }

        @Override
        public void onSuccess(byte[] bytes) {
            try {
                PBUserBalance userBalance = PBUserBalance.ADAPTER.decode(bytes);
                // Success is judged by whether the returned balance differs from the cached one;
                // for example, a cached 30 and a returned 20 count as success, while an unchanged
                // balance shows the failure tips.
                if(!userBalance.balance.equals(user.balance)) {
                    UserSession userSession = UserSession.getInstance();
                    if(payMethod == 1){ //支付宝
                        // Saved only after a successful Alipay withdrawal, so the next
                        // onCreateView fills these values in again.
                        userSession.saveAlipayAccount(mAlipayAccountInput.getText().toString().trim());
                        userSession.saveAlipayName(mAlipayNameInput.getText().toString().trim());
                    }
                    // A copy with the new balance is built, stored with the current token and
                    // assigned to the outer field, so the next balance check uses it.
                    PBUser user = CashAdvanceFragment.this.user.newBuilder().balance(userBalance.balance).build();
                    userSession.saveUser(user, userSession.getToken());
                    CashAdvanceFragment.this.user = user;

                    int uid = user.uid;
                    UserEvent event = new UserEvent(6, uid);
                    EventBus.getDefault().post(event);
                    // MSG_ERROR is only the toast path; here it carries the success text.
                    handler.sendObject(MSG_ERROR, getString(R.string.cash_record_statu_success));
                }else {
                    handler.sendObject(MSG_ERROR, getString(R.string.get_cash_fail_tips));
                }
            } catch (IOException e) {
                // An undecodable response is reported as a generic data failure.
                handler.sendObject(MSG_ERROR, getString(R.string.get_data_fail));
            }
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            handler.sendObject(MSG_ERROR, errorMessage);
        }

        @Override
        public void onTokenExpired(int code) {
            handler.sendWhat(MSG_TOKEN_TIMEOUT);
        }
    }
}
