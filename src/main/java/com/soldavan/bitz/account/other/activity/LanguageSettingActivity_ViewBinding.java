/*
 * Binds LanguageSettingActivity's four language buttons and their radio group to views by id, and
 * nulls all five fields on unbind. Any missing or wrongly typed view makes the constructor throw,
 * naming the field.
 */
package com.soldavan.bitz.account.other.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class LanguageSettingActivity_ViewBinding implements Unbinder {
  public LanguageSettingActivity target;

  public LanguageSettingActivity_ViewBinding(LanguageSettingActivity target, View source) {
    this.target = target;

    target.rbChinese = Utils.findRequiredViewAsType(source, R.id.rb_chinese, "field 'rbChinese'", RadioButton.class);
    target.rbChinese_hk = Utils.findRequiredViewAsType(source, R.id.rb_chinese_hk, "field 'rbChinese_hk'", RadioButton.class);
    target.rbEnglish = Utils.findRequiredViewAsType(source, R.id.rb_english, "field 'rbEnglish'", RadioButton.class);
    target.rbKorean = Utils.findRequiredViewAsType(source, R.id.rb_korean, "field 'rbKorean'", RadioButton.class);
    target.rgLanguage = Utils.findRequiredViewAsType(source, R.id.rg_language, "field 'rgLanguage'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    LanguageSettingActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbChinese = null;
    target.rbChinese_hk = null;
    target.rbEnglish = null;
    target.rbKorean = null;
    target.rgLanguage = null;
  }
}
