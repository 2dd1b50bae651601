/*
 * Lets the user write a handling description, attach photos for one problem and submit both.
 * initCView reads the problem id and title from the intent extras and connects the photo picker
 * helper to selectList. initCData prefills the text, installs the character counter and starts
 * location. tv_upload checks the text and images, then sends an update request; the outcome comes
 * back as a CommonEvent on the main thread, and disposeSuccessProblemEvent either finishes with
 * RESULT_OK or shows the error. The isUpload flag is shared by these two methods so that only one
 * request is pending at a time.
 */
package com.fendavan.qiaoyin.home.solve;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.vdurmont.emoji.EmojiParser;
import com.fendavan.baselibrary.BaseApplication;
import com.fendavan.baselibrary.BaseLocationActivity;
import com.fendavan.baselibrary.dialog.LoadingDialog;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.baselibrary.photo.utils.PictureSelectorUtils;
import com.fendavan.baselibrary.photo.utils.PreferencesUtils;
import com.fendavan.baselibrary.photo.utils.ToastUtils;
import com.fendavan.baselibrary.utils.DialogUtils;
import com.fendavan.baselibrary.utils.EditTextUtils;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.desparate.api.login.LoginDataBean;
import com.fendavan.qiaoyin.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 完成问题设置处理方法和
 * <p>
 * 上传图片数据
 */
public class SuccessProblemActivity extends BaseLocationActivity {
    private static final String TAG = "tag";
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_problem)
    LinearLayout ll_problem;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_upload)
    TextView tv_upload;
    @BindView(R.id.tv_txt_count)
    TextView tvTxtCount;
    @BindView(R.id.edt_problem_txt)
    EditText edtProblem;
    @BindView(R.id.tv_photo_big)
    TextView tvPhotoBig;
    /**
     * This same list instance is passed to the picker helper in initCView and later read by
     * showFilesSize.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Set only from the PROBLEMID extra; it stays null when the activity starts without extras and
     * is passed unchanged to the update request.
     */
    private String problemid;
    private LoadingDialog loadingDialog;
    @BindColor(R.color.titel_color)
    int coloeWhite;
    @BindColor(R.color.titel_color)
    int coloeGray;
    /**
     * Cleared when event 49 arrives and read by tv_upload.
     */
    private boolean isImageStringIng = false;
    /**
     * Set true just before a request is sent and reset on event 65 with non-list data or on event
     * 404, so repeated taps send at most one request until one of those arrives.
     */
    private boolean isUpload = false;//上传失败后，可以继续上传

    @Override
    protected int getContentViewId() {
        return R.layout.activity_successproblem;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initCView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.get returns null for a missing key, so no exception is thrown then; a value
            // of another type would throw ClassCastException at this cast.
            problemid = (String) extras.get("PROBLEMID");
            String title = (String) extras.get("TITLE");
            tv_title.setText(title);
        }
        /*图片选择适配器*/
        PictureSelectorUtils.Companion.getInstance().initSelectPhoto(this, ll_problem, recyclerview, selectList, 4);
        PreferencesUtils.putString(this, "Fengrun", "");//清空

    }

    @Override
    public void initCData() {
        // The prefill is set before initEditText attaches the watcher, so the counter is not
        // updated for these 3 characters until the next edit.
        edtProblem.setText("已处理");
        initEditText();
        requestLocation();
    }

    private void initEditText() {
        edtProblem.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: with 已处理 (3 chars) the label reads 还可以输入97字 and at 100 chars it reads
                // 0; past 100 the method returns early, so the label keeps its last value.
                int size = s.length();
                if (size > 100) {
                    return;
                }
                tvTxtCount.setText("还可以输入" + (100 - size) + "字");

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        EditTextUtils.setNoEmojiFilter(edtProblem);
    }

    @OnClick(R.id.rl_back)
    public void btn_back() {
        finish();
    }

    @OnClick(R.id.tv_upload)
    public void tv_upload() {
        // Trimmed first, so a description made only of spaces counts as empty and is rejected.
        String problemStr = edtProblem.getText().toString().trim();
        if (TextUtils.isEmpty(problemStr)) {
            ToastUtils.showToast("请填写问题处理描述");
            return;
        }

        if (isImageStringIng) {
            Toast.makeText(this, "尚有图片处理中，请稍等再提交", Toast.LENGTH_SHORT).show();
        }
        // The image data comes from the picker helper's stored string, not from selectList.
        String images = PictureSelectorUtils.Companion.getInstance().getmImagesArrays();
        if (TextUtils.isEmpty(images)) {
            Toast.makeText(this, "请添加图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // The flag is set before sending, so taps made before a result event arrives skip this
        // block without any message.
        if (isUpload == false) {
            isUpload = true;
            // Emojis are stripped here, and the cleaned text fills two argument slots of
            // updatequestions.
            String removeAllEmojis = EmojiParser.removeAllEmojis(problemStr);
            LoginDataBean loginDataBean = Kernel.getInstance().getLoginDataBean();
            String userId = loginDataBean.getId();
            // userId comes from the stored login, and "3" is passed with the problem id and image
            // string; nothing is returned here, so this screen learns the outcome from the events
            // handled in disposeSuccessProblemEvent.
            BaseApplication.getWorkMonitorVisits().updatequestions(userId, problemid, "3", images, removeAllEmojis, removeAllEmojis, "", "");
        }
    }


    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeSuccessProblemEvent(CommonEvent action) {
        // Receives every CommonEvent posted on the bus while subscribed, so codes not listed below
        // pass through with no effect.
        switch (action.getWhat()) {

            case 65:
                // A List payload under code 65 is skipped, leaving isUpload unchanged and the
                // screen open.
                if (action.getData() instanceof List) break;//已关闭列表也用 65
                isUpload = false;
                // Re-posts the original event as the data of a new code-666 event, then returns
                // RESULT_OK to the caller and closes.
                EventBus.getDefault().post(new CommonEvent(666, action));
                setResult(RESULT_OK);
                ToastUtils.showToast("提交成功");
                finish();
                break;
            case 66://更新问题返回错误消息
                // Assumes a String payload for code 66. The dialog cannot be cancelled, so its
                // button is the only way out and it also closes this screen; isUpload stays true
                // until then.
                String message = (String) action.getData();
                DialogUtils.showConfirmDialog(this, message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).setCancelable(false);
                break;

            case 404://失败
                isUpload = false;
                break;

            case 49:
                isImageStringIng = false;
                break;
            case 46:
                break;
        }

    }

    /**
     * Example: two photos totalling 350 give （已添加2张照片,共350k,限传4张）.
     */
    @SuppressLint("SetTextI18n")
    private void showFilesSize(List<LocalMedia> mImages) {
        tvPhotoBig.setText("（已添加" + mImages.size() + "张照片,共" +
                PictureSelectorUtils.getFileSize(mImages) + "k,限传4张）");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
            case PictureConfig.REQUEST_CAMERA:
                if (resultCode == RESULT_OK) {
                    // Gallery and camera results take the same path; currAddress from the location
                    // base class is passed with the data, and the size label is refreshed only on
                    // RESULT_OK.
                    PictureSelectorUtils.Companion.getInstance().getActivityResult(data, currAddress);
                    showFilesSize(selectList); //计算图片大小
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Resets the image state held by the helper, which is a singleton obtained through
        // getInstance and not owned by this activity, before super.onDestroy runs.
        PictureSelectorUtils.Companion.getInstance().initImageArrays();
        super.onDestroy();
    }

    @Override
    protected void successLocation() {

    }

}
