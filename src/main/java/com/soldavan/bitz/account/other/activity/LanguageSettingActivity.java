/*
 * Lets the user choose the app language from a radio group whose buttons carry language tags.
 * initWidget finds the button whose tag equals the current language, checks it and gives it a flag
 * icon and a check mark, then starts listening for changes. Choosing a different language saves it
 * and finishes any main screens still open. It then restarts the app from the launcher in a fresh
 * task.
 */
package com.soldavan.bitz.account.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.bitz.LauncherActivity;
import com.soldavan.bitz.NMainActivity;

import app.account.session.AppConfig;
import app.util.ActivityStack;
import app.locale.LocaleManager;

import java.util.List;

public class LanguageSettingActivity extends BaseActivity {

    @BindView(R.id.rb_chinese)
    public RadioButton rbChinese;
    @BindView(R.id.rb_chinese_hk)
    public RadioButton rbChinese_hk;
    @BindView(R.id.rb_english)
    public RadioButton rbEnglish;
    @BindView(R.id.rb_korean)
    public RadioButton rbKorean;
    @BindView(R.id.rg_language)
    public RadioGroup rgLanguage;

    public String currentLanguage;

    public static void start(Context context) {
        Intent starter = new Intent(context, LanguageSettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_languagesetting;
    }

    @Override
    public void initWidget() {
        setTitleFormatted("language");

        // Indexed by each button's position in the radio group, so this order must match the
        // group's child order. For example, the button at child index 2 gets the third icon.
        int[] drawableIds = new int[]{R.mipmap.china, R.mipmap.hongkong, R.mipmap.england,R.mipmap.iv_korea};
        currentLanguage = LocaleManager.getInstance().getLanguage();
        // findViewWithTag compares tags with equals. If no button matches the current language,
        // nothing starts checked or decorated.
        View viewWithTag = rgLanguage.findViewWithTag(currentLanguage);
        if (viewWithTag != null) {
            RadioButton radioButton = (RadioButton) viewWithTag;
            radioButton.setChecked(true);
            radioButton.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableIds[rgLanguage.indexOfChild(viewWithTag)],0,R.drawable.yes_language,0);
        }

        // The listener is attached after the initial setChecked, so marking the current language
        // does not call changeLanguage.
        rgLanguage.setOnCheckedChangeListener((group, checkedId) -> {
            View radioButton = group.findViewById(checkedId);
            // Each button in the group must carry a String tag, or this cast fails.
            String tag = (String) radioButton.getTag();
            changeLanguage(tag);
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        });
    }

    public void changeLanguage(String languageTag) {
        // Choosing the language already in use does nothing and leaves the screen open.
        if (!currentLanguage.equals(languageTag)){
            LocaleManager.getInstance().setLanguage(languageTag);
            AppConfig.getInstance().setPauseQuick(true);
            List<Activity> stack = ActivityStack.getInstance().getActivities();
            // Only NMainActivity instances that are not already finishing are finished here. The
            // other activities go with the task clear below.
            for (Activity activity : stack) {
                if(activity instanceof NMainActivity){
                    if (!activity.isFinishing()){
                        activity.finish();
                    }
                }
            }
            Intent intent = new Intent(this, LauncherActivity.class);
            // NEW_TASK with CLEAR_TASK removes every activity in the current task and starts the
            // launcher as the new root, so each screen is rebuilt under the new language.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }
}
