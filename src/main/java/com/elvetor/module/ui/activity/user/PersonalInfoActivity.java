/*
 * Shows and edits the logged-in user's profile. onCreate fills the views from the session user,
 * then asks the server for the detail info while a non-cancelable progress dialog is shown. Picker
 * dialogs and child activities only change the on-screen text. The modify button reads every field
 * back from the views, builds a change request and sends it. Both network callbacks store the
 * decoded reply in userInfo and post a message code through handler, which is built with this
 * activity as its callback. handleMessage then dismisses the dialog and refreshes the views. The
 * province and city fields are shared by refreshInfoViews, the city picker and the modify path.
 */
package com.elvetor.module.ui.activity.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.net.api.UserApi;
import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.event.UserEvent;
import com.elvetor.module.data.protobuf.user.PBChangeUserInfoParams;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.data.protobuf.user.PBUserInfo;
import com.elvetor.module.data.protobuf.user.PBUserTokenParams;
import com.elvetor.module.region.RegionData;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.module.ui.customviews.CircleImageView;
import com.elvetor.module.ui.customviews.FlexibleDialog;
import com.elvetor.module.ui.customviews.MyNumberPicker;
import com.elvetor.ycb.R;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class PersonalInfoActivity extends BaseActivity implements Handler.Callback {
    /**
     * Each request code selects how onActivityResult applies a returned result, so the three
     * values must stay distinct.
     */
    public static final int REQUEST_NICK = 1;        // request code - edit nick
    public static final int REQUEST_ADDRESS = 2;    // request code - edit address
    public static final int REQUEST_AVATAR = 3;        // request code - modify avatar

    /**
     * These codes are posted by the API callbacks and switched on in handleMessage, which also
     * switches on CODE_TOKEN_TIMEOUT, so none of the four may share a value.
     */
    private static final int MSG_SHOW_ERROR = 1;            // show error
    private static final int MSG_INFO_LOADED = 2;            // the personal info loaded
    private static final int MSG_INFO_SAVED = 3;            // the new personal info saved

    private static final int CODE_TOKEN_TIMEOUT = 80;        // token time out requesting

    @BindView(R.id.avatar_img)
    CircleImageView mAvatarImg;
    @BindView(R.id.action_head_title)
    TextView mHeadTitle;
    @BindView(R.id.personal_info_phone_tv)
    TextView mPhoneText;
    @BindView(R.id.personal_info_id_text)
    TextView mIdText;
    @BindView(R.id.personal_info_nick_text)
    TextView mNickText;
    @BindView(R.id.personal_info_sex_text)
    TextView mSexText;
    @BindView(R.id.personal_info_city_text)
    TextView mCityText;
    @BindView(R.id.personal_info_address_text)
    TextView mAddressText;
    @BindView(R.id.personal_info_job_text)
    TextView mJobText;
    @BindView(R.id.personal_info_age_text)
    TextView mAgeText;
    @BindView(R.id.personal_info_salary_text)
    TextView mSalaryText;
    @BindView(R.id.action_head_right_btn)
    TextView mHeadRightBtn;

    /**
     * Holds the picker of the most recently opened single-column dialog. It is replaced on every
     * showNumberPickerDialog call, and each confirm listener reads its value from here.
     */
    private MyNumberPicker numberPicker;

    /**
     * Set by refreshInfoViews, by the city picker's confirm and by the modify button, and read to
     * preselect rows in the city picker.
     */
    private String province;                        // province name
    private String city;                            // city name

    /**
     * Replaced after a successful save and after the avatar screen returns, both times from the
     * decoded reply or the session.
     */
    private PBUser user = null;                            // the user who is logged
    /**
     * Stays null until a load or save reply decodes. While it is null, refreshInfoViews leaves the
     * detail text views untouched.
     */
    private PBUserInfo userInfo = null;                // user detail info

    private String[] sexOptions = null;                // sex options
    private String[] jobOptions = null;                // job options
    private String[] ageOptions = null;                // age options
    private String[] salaryOptions = null;            // salary options

    /**
     * The callbacks hand their outcome to this handler as a message code, and handleMessage on
     * this activity acts on that code.
     */
    private MessageHandler handler = new MessageHandler(this);

    /**
     * A new dialog is assigned here for each load and each save. handleMessage dismisses whichever
     * dialog the field holds at that moment.
     */
    private ProgressDialog progressDialog;

    // find index of the option for the current value/selected item
    private int indexOf(Object[] options, Object curVal) {
        // Counts positions until the first element equal to curVal. With options {"x","y","z"},
        // "y" gives 1. With no match the loop runs out and the result is options.length, here 3.
        int result = 0;

        for (Object option : options) {
            // The element's equals is called, so options must not contain null.
            if (option.equals(curVal)) {
                break;
            }

            ++result;
        }

        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);

        // The region lists are loaded off the UI thread. The city picker later reads provinces and
        // cities from RegionData.
        new Thread() {
            @Override
            public void run() {
                RegionData.getInstance().loadRegions(PersonalInfoActivity.this);
            }
        }.start();


        // show the head title
        mHeadTitle.setText(R.string.personal_info);

        // get the logged user info
        UserSession userSession = UserSession.getInstance();
        user = userSession.getUser();

        // get options for picker
        sexOptions = getResources().getStringArray(R.array.sex_arrays);
        jobOptions = getResources().getStringArray(R.array.job_arrays);
        ageOptions = getResources().getStringArray(R.array.age_arrays);
        salaryOptions = getResources().getStringArray(R.array.salary_arrays);

        // Without a session user the screen opens login and closes, and none of the view filling
        // or loading below runs.
        if (null == user) {
            // not logged in now, go to the login activity
            startActivity(new Intent(this, LoginActivity.class));

            finish();
        } else {
            // set value to views
            // load user avatar
            Picasso.with(this).load(user.avatarURL)
                    .placeholder(R.mipmap.user_icon_avatar)
                    .error(R.mipmap.user_icon_avatar)
                    .noFade()
                    .into(mAvatarImg);

            // id and phone
            mIdText.setText(user.uid + "");
            mPhoneText.setText(null == user.phone ? "" : user.phone);

            // set basic info: nick and sex
            mNickText.setText(user.nickname);
            // Clamps the stored sex to a valid row. With 2 options, sex 1 shows row 1, sex 2
            // (equal to the length) shows row 1, and sex 5 or -1 shows row 0.
            int sexIndex = 0;
            if (user.sex >= 0 && user.sex < sexOptions.length) {
                sexIndex = user.sex;
            } else {
                if (user.sex == sexOptions.length) {
                    sexIndex = user.sex - 1;
                } else {
                    sexIndex = 0;
                }
            }
            mSexText.setText(sexOptions[sexIndex]);

            // set other info
            refreshInfoViews();

            // Non-cancelable, so the fields cannot be edited while the detail info loads. Every
            // message case in handleMessage dismisses it.
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setTitle(R.string.detail_info_title);
            progressDialog.setMessage(getString(R.string.detail_info_tips));
            progressDialog.show();

            // The token goes along with the uid, and an expired token ends in CODE_TOKEN_TIMEOUT,
            // which closes this screen.
            String token = userSession.getToken();
            // reload the user detail info
            new UserApi().loadUserInfo(user.uid, token, new PersonalInfoActivity.UserInfoLoadCallback());
        }
    }

    /**
     * Called once in onCreate, before any reply, and again after a load or save. Detail fields are
     * overwritten only when userInfo is set. Province and city fall back to fixed names when
     * either one is empty.
     */
    private void refreshInfoViews() {
        // show detail info in views
        if (userInfo != null) {
            // show ageSection
            mAgeText.setText(userInfo.ageSection);
            // address
            mAddressText.setText(userInfo.location);
            // Job
            mJobText.setText(userInfo.industry);
            // salary
            mSalaryText.setText(userInfo.income);
        }

        // province and city
        if (userInfo != null && !TextUtils.isEmpty(userInfo.province)
                && !TextUtils.isEmpty(userInfo.city)) {
            province = userInfo.province;
            city = userInfo.city;
        } else {
            // invalid province and city info, use a default value
            province = "广西壮族自治区";
            city = "南宁市";
        }

        // Province and city are joined with one space, and the modify button later splits this
        // text back on that space.
        mCityText.setText(province + " " + city);
    }

    @Override
    public boolean handleMessage(Message msg) {

        // A network reply can arrive after the activity is gone, so destroyed is checked before
        // any dialog or view is touched. The message still counts as handled.
        if (destroyed.get()) {
            // the activity has destroyed, no need to handle the message
            return true;
        }

        switch (msg.what) {
            case MSG_SHOW_ERROR: {
                // show error message. msg.obj is a String with error message
                progressDialog.dismiss();
                ToastHelper.getInstance().show(this, (String) msg.obj);
                break;
            }

            case MSG_INFO_LOADED: {
                progressDialog.dismiss();

                // refresh the views
                refreshInfoViews();
                break;
            }

            case MSG_INFO_SAVED: {
                progressDialog.dismiss();

                ToastHelper.getInstance().show(this, "修改成功");
                refreshInfoViews();
                break;
            }

            // An expired token shows a notice and closes the screen without further retries.
            case CODE_TOKEN_TIMEOUT: {
                progressDialog.dismiss();

                ToastHelper.getInstance().show(this, getString(R.string.user_token_timeout));

                finish();
                break;
            }
        }

        // Returning true for every code, including unknown ones, means the message counts as
        // handled here.
        return true;
    }

    @OnClick({R.id.action_head_back_btn, R.id.modify_btn, R.id.personal_info_nick_btn,
            R.id.personal_info_sex_btn, R.id.personal_info_city_btn,
            R.id.personal_info_address_btn, R.id.personal_info_job_btn,
            R.id.personal_info_age_btn, R.id.personal_info_salary_btn, R.id.avatar_setting_btn})
    public void onClick(View view) {
        // All buttons share this method. The pickers and child activities only change the view
        // text, and nothing reaches the server until modify_btn.
        switch (view.getId()) {
            case R.id.avatar_setting_btn: {
                Intent intent = new Intent(this, UserAvatarActivity.class);
                startActivityForResult(intent, REQUEST_AVATAR);
                break;
            }
            case R.id.personal_info_nick_btn: {
                Intent intent = new Intent(this, EditPersonalInfoActivity.class);
                intent.putExtra("title_name", getString(R.string.personal_info_item_nick));
                intent.putExtra("init_input", mNickText.getText().toString());

                // Only the nick edit passes a limit of 10 and the edit_nick flag to the editor.
                intent.putExtra("input_max", 10);
                intent.putExtra("edit_nick", true);

                startActivityForResult(intent, REQUEST_NICK);
                break;
            }
            case R.id.personal_info_sex_btn: {
                String title = getString(R.string.personal_info_item_sex);
                String[] options = sexOptions;
                String outputSuffix = null;
                int minValue = 0;
                int maxValue = options.length - 1;
                // The preselected row is the position of the shown text among the options.
                int index = indexOf(options, mSexText.getText().toString());

                showNumberPickerDialog(title, options, minValue, maxValue, index, false, outputSuffix, new FlexibleDialog.OnButtonClickListener() {
                    @Override
                    public void onCancel() {
                        // cancel, do nothing
                    }

                    @Override
                    public void onConfirm() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // get the selected value
                                mSexText.setText(sexOptions[numberPicker.getValue()]);
                            }
                        });
                    }
                });
                break;
            }
            case R.id.personal_info_city_btn: {
                // The current fields preselect the matching province and city rows.
                showCityPickerDialog(province, city);
                break;
            }
            case R.id.personal_info_address_btn: {
                Intent intent = new Intent(this, EditPersonalInfoActivity.class);
                intent.putExtra("title_name", getString(R.string.personal_info_item_address));
                intent.putExtra("init_input", mAddressText.getText().toString());

                startActivityForResult(intent, REQUEST_ADDRESS);
                break;
            }
            case R.id.personal_info_job_btn: {
                String title = getString(R.string.personal_info_item_job);
                String[] options = jobOptions;
                String outputSuffix = null;
                int minValue = 0;
                int maxValue = options.length - 1;
                int index = indexOf(options, mJobText.getText().toString());
                if (index == -1) {
                    index = 0;
                }

                showNumberPickerDialog(title, options, minValue, maxValue, index, false, outputSuffix, new FlexibleDialog.OnButtonClickListener() {
                    @Override
                    public void onCancel() {
                        // cancel, do nothing
                    }

                    @Override
                    public void onConfirm() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // get the selected value
                                mJobText.setText(jobOptions[numberPicker.getValue()]);
                            }
                        });
                    }
                });
                break;
            }
            case R.id.personal_info_age_btn: {
                String title = getString(R.string.personal_info_item_age);
                String[] options = ageOptions;
                String outputSuffix = null;
                int minValue = 0;
                int maxValue = options.length - 1;
                int index = indexOf(options, mAgeText.getText().toString());
                if (index == -1) {
                    index = 0;
                }

                showNumberPickerDialog(title, options, minValue, maxValue, index, false, outputSuffix, new FlexibleDialog.OnButtonClickListener() {
                    @Override
                    public void onCancel() {
                        // cancel, do nothing
                    }

                    @Override
                    public void onConfirm() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // get the selected value
                                mAgeText.setText(ageOptions[numberPicker.getValue()]);
                            }
                        });
                    }
                });
                break;
            }
            case R.id.personal_info_salary_btn: {
                String title = getString(R.string.personal_info_item_salary);
                String[] options = salaryOptions;
                String outputSuffix = null;
                int minValue = 0;
                int maxValue = options.length - 1;
                int index = indexOf(options, mSalaryText.getText().toString());
                if (index == -1) {
                    index = 0;
                }

                showNumberPickerDialog(title, options, minValue, maxValue, index, false, outputSuffix, new FlexibleDialog.OnButtonClickListener() {
                    @Override
                    public void onCancel() {
                        // cancel, do nothing
                    }

                    @Override
                    public void onConfirm() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // get the selected value
                                mSalaryText.setText(salaryOptions[numberPicker.getValue()]);
                            }
                        });
                    }
                });
                break;
            }
            case R.id.modify_btn: {
                // check the nick, can not be empty
                String nick = mNickText.getText().toString().trim();

                // A nick that is empty after trimming blocks the save with a toast.
                if (TextUtils.isEmpty(nick)) {
                    ToastHelper.getInstance().show(this, getString(R.string.nick_not_allow_empty));
                } else {
                    // split province and city name
                    String s = mCityText.getText().toString().trim();
                    // For example, "A B" splits into province A and city B. Any other number of
                    // space-separated parts sends nothing and shows nothing.
                    String[] addrs = s.trim().split(" ");
                    if (addrs != null && addrs.length == 2) {
                        province = addrs[0];
                        city = addrs[1];

                        progressDialog = new ProgressDialog(this);
                        progressDialog.setCancelable(false);
                        progressDialog.setTitle(R.string.modify_info_title);
                        progressDialog.setMessage(getString(R.string.modifying_info_tips));
                        progressDialog.show();

                        String token = UserSession.getInstance().getToken();

                        // user id and token
                        PBUserTokenParams userInfo4Req = new PBUserTokenParams.Builder()
                                .uid(user.uid)
                                .token(token)
                                .build();

                        // http request params
                        PBChangeUserInfoParams userInfo = new PBChangeUserInfoParams.Builder()
                                .loginInfo(userInfo4Req)
                                .ageSection(mAgeText.getText().toString())
                                .province(province)
                                .city(city)
                                .location(mAddressText.getText().toString())
                                .industry(mJobText.getText().toString())
                                .income(mSalaryText.getText().toString())
                                .nickname(mNickText.getText().toString())
                                .sex(indexOf(sexOptions, mSexText.getText()))
                                .build();

                        // The reply goes to ProfileUpdateCallback, which dismisses the dialog
                        // through handleMessage.
                        new UserApi().changeUserInfo(userInfo, new ProfileUpdateCallback());
                    }
                }
                break;
            }
            case R.id.action_head_back_btn: {
                finish();
                break;
            }
            default:
                break;
        }
    }

    // show number picker
    private void showNumberPickerDialog(String title, String[] values, int minValue, int maxValue, int currentValue, boolean showUnit, String unitName, FlexibleDialog.OnButtonClickListener listener) {
        View dialogContent = getLayoutInflater().inflate(R.layout.layout_number_picker_dialog, null, true);
        numberPicker = (MyNumberPicker) dialogContent.findViewById(R.id.dialog_common_numberpicker);

        // Displayed values are set before the range. When values are given, they need at least
        // maxValue - minValue + 1 entries.
        if (values != null && values.length > 0) {
            numberPicker.setDisplayedValues(values);
        }
        numberPicker.setMinValue(minValue);
        numberPicker.setMaxValue(maxValue);
        numberPicker.setValue(currentValue);
        TextView mTextView = (TextView) dialogContent.findViewById(R.id.dialog_common_unit_tv);
        // The unit label shows only when showUnit is true and unitName is set, and the callers
        // here pass false.
        if (showUnit && unitName != null) {
            mTextView.setText(unitName);
        } else {
            mTextView.setVisibility(View.GONE);
        }

        FlexibleDialog dlg = new FlexibleDialog(this,
                dialogContent,
                title,
                getString(R.string.app_cancel),
                getString(R.string.app_confirm),
                true);
        // The listener is attached before show, so a confirm always reaches it.
        dlg.setOnButtonClickListener(listener);

        dlg.show();
    }


    private void showCityPickerDialog(String province, String city) {
        View dialogContent = getLayoutInflater().inflate(R.layout.layout_city_picker_dialog, null, true);
        final MyNumberPicker provincePicker = (MyNumberPicker) dialogContent.findViewById(R.id.dialog_province_picker);
        final MyNumberPicker cityPicker = (MyNumberPicker) dialogContent.findViewById(R.id.dialog_city_picker);

        final String[] provinces = RegionData.getInstance().provinces;
        // Preselects the province whose name equals province. An empty or unknown name falls back
        // to row 0.
        int defaultProvinceIndex = 0;
        if (!TextUtils.isEmpty(province)) {
            for (int i = 0; i < provinces.length; i++) {
                if (province.equals(provinces[i])) {
                    defaultProvinceIndex = i;
                    break;
                }
            }
        }

        // 设置省份的内容
        provincePicker.setDisplayedValues(provinces);
        provincePicker.setMinValue(0);
        provincePicker.setMaxValue(provinces.length - 1);

        provincePicker.setValue(defaultProvinceIndex);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // 省改变之后，从孩子数据中取出这个省的市数据进行显示
                String[] newCities = RegionData.getInstance().cities.get(provinces[newVal]);
                if (newCities == null) {
                    newCities = new String[]{""};
                }
                // The value goes back to 0 first so it stays in range when the new list is
                // shorter.
                cityPicker.setMinValue(0);
                cityPicker.setValue(0);
                // NumberPicker rejects displayed values shorter than its range. So a longer list
                // is set before the max is raised, and a shorter list after it is lowered. For
                // example, going from 5 cities to 3 drops the max from 4 to 2 before the 3 names
                // are set.
                if (newCities.length - 1 > cityPicker.getMaxValue()) {
                    cityPicker.setDisplayedValues(newCities);
                    cityPicker.setMaxValue(newCities.length - 1);
                } else {
                    cityPicker.setMaxValue(newCities.length - 1);
                    cityPicker.setDisplayedValues(newCities);
                }
            }
        });

        // 设置城市的内容
        String[] cities = RegionData.getInstance().cities.get(provinces[defaultProvinceIndex]);
        if (cities == null) {
            cities = new String[]{""};
        }

        int defaultCityIndex = 0;
        if (!TextUtils.isEmpty(city) && cities != null) {
            for (int i = 0; i < cities.length; i++) {
                if (city.equals(cities[i])) {
                    defaultCityIndex = i;
                    break;
                }
            }
        }
        cityPicker.setDisplayedValues(cities);
        cityPicker.setMinValue(0);
        cityPicker.setMaxValue(cities.length - 1);
        cityPicker.setValue(defaultCityIndex);

        FlexibleDialog dlg = new FlexibleDialog(PersonalInfoActivity.this,
                dialogContent,
                getString(R.string.personal_info_item_city),
                getString(R.string.app_cancel),
                getString(R.string.app_confirm),
                true);

        dlg.setOnButtonClickListener(new FlexibleDialog.OnButtonClickListener() {
            @Override
            public void onCancel() {
                // cancel, do nothing
            }

            @Override
            public void onConfirm() {
                // confirm
                PersonalInfoActivity.this.province = provinces[provincePicker.getValue()];
                String[] cities = RegionData.getInstance().cities.get(PersonalInfoActivity.this.province);
                if (cities == null) {
                    cities = new String[]{""};
                }
                // The index comes from cityPicker, whose range the change listener keeps matched
                // to this same list.
                PersonalInfoActivity.this.city = cities[cityPicker.getValue()];

                PersonalInfoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCityText.setText(PersonalInfoActivity.this.province + " " + PersonalInfoActivity.this.city);
                    }
                });
            }
        });

        dlg.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are applied. The output_complete text is shown but not saved
        // until modify is pressed.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_NICK: {
                    mNickText.setText(data.getStringExtra("output_complete"));
                    break;
                }
                case REQUEST_ADDRESS: {
                    mAddressText.setText(data.getStringExtra("output_complete"));
                    break;
                }
                case REQUEST_AVATAR: {
                    // The avatar screen's result is read from the session user, so the user is
                    // fetched again before the image is reloaded.
                    user = UserSession.getInstance().getUser();
                    Picasso.with(this).load(user.avatarURL)
                            .placeholder(R.mipmap.user_icon_avatar)
                            .error(R.mipmap.user_icon_avatar)
                            .noFade()
                            .into(mAvatarImg);
                    break;
                }
            }
        }
    }

    /**
     * Handles the save reply. Failure and error post MSG_SHOW_ERROR with the server text, and an
     * expired token posts CODE_TOKEN_TIMEOUT.
     */
    private class ProfileUpdateCallback implements ApiCallback {
        @Override
        public void onFailure(String method, int retCode, int responseCode, String responseMsg) {
            handler.dispatch(MSG_SHOW_ERROR, responseMsg);
        }

        @Override
        public void onSuccess(byte[] data) {
            try {
                // The decoded reply replaces userInfo, which refreshInfoViews reads when
                // MSG_INFO_SAVED is handled.
                userInfo = PBUserInfo.ADAPTER.decode(data);

                if (null != userInfo) {
                    // the user info may be changed
                    user = userInfo.user;

                    // The new user is stored in the session with the existing token, so later
                    // session reads see the saved profile.
                    UserSession userSession = UserSession.getInstance();
                    String token = userSession.getToken();
                    userSession.saveUser(user, token);
                    userSession.saveUser(userInfo.user, token);

                    // notify that the user info has changed
                    int option = 5;
                    int uid = userInfo.user.uid;
                    UserEvent event = new UserEvent(option, uid);
                    EventBus.getDefault().post(event);

                    // show success message
                    handler.dispatchEmpty(MSG_INFO_SAVED);
                }
            } catch (IOException e) {
                // A reply that cannot be decoded is reported with a generic load-failure text
                // instead of a server message.
                handler.dispatch(MSG_SHOW_ERROR, getString(R.string.get_data_fail));
            }
        }

        @Override
        public void onError(int responseCode, String responseMsg) {
            handler.dispatch(MSG_SHOW_ERROR, responseMsg);
        }

        @Override
        public void onTokenExpired(int responseCode) {
            handler.dispatchEmpty(CODE_TOKEN_TIMEOUT);
        }
    }

    /**
     * Handles the detail load started in onCreate. It only decodes into userInfo and leaves every
     * view update to handleMessage.
     */
    private class UserInfoLoadCallback implements ApiCallback {
        @Override
        public void onFailure(String method, int retCode, int responseCode, String responseMsg) {
            handler.dispatch(MSG_SHOW_ERROR, responseMsg);
        }

        @Override
        public void onSuccess(byte[] data) {
            try {
                userInfo = PBUserInfo.ADAPTER.decode(data);

                handler.dispatchEmpty(MSG_INFO_LOADED);
            } catch (IOException e) {
                handler.dispatch(MSG_SHOW_ERROR, getString(R.string.get_data_fail));
            }
        }

        @Override
        public void onError(int responseCode, String responseMsg) {
            handler.dispatch(MSG_SHOW_ERROR, responseMsg);
        }

        @Override
        public void onTokenExpired(int responseCode) {
            handler.dispatchEmpty(CODE_TOKEN_TIMEOUT);
        }
    }

}
