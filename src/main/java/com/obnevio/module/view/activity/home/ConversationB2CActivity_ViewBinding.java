/*
 * Looks up eleven required child views of a source view and assigns them to the matching fields of
 * a ConversationB2CActivity, then nulls those same fields on unbind. The constructor runs on the
 * UI thread against an already inflated source. unbind may be called once; a second call throws
 * because the target reference has already been cleared.
 */
package com.obnevio.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnevio.module.view.widget.NoScrollViewPager;
import com.obnevio.module.view.widget.StateButton;
import com.yiyanjia.dsdorg.R;

public class ConversationB2CActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here is how unbind detects a repeated call.
     */
    private ConversationB2CActivity target;

    @UiThread
    public ConversationB2CActivity_ViewBinding(ConversationB2CActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field through its description
        // string, when the id is absent or the view is not of the stated class. A layout missing
        // any of these ids therefore fails here, at bind time, rather than on later use.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.emotionVoice = Utils.findRequiredViewAsType(source, R.id.emotion_voice, "field 'emotionVoice'", ImageView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
        target.voiceText = Utils.findRequiredViewAsType(source, R.id.voice_text, "field 'voiceText'", TextView.class);
        target.emotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'emotionButton'", ImageView.class);
        target.photo_button = Utils.findRequiredViewAsType(source, R.id.photo_button, "field 'photo_button'", ImageView.class);
        target.emotionAdd = Utils.findRequiredViewAsType(source, R.id.emotion_add, "field 'emotionAdd'", ImageView.class);
        target.emotionSend = Utils.findRequiredViewAsType(source, R.id.emotion_send, "field 'emotionSend'", StateButton.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
        target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'emotionLayout'", RelativeLayout.class);
        // ivBack is filled from the view with id iv_message, so the layout must keep that id for
        // this field.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConversationB2CActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later unbind call hits the null check
        // above.
        this.target = null;

        // After this point every bound field of the activity is null, and the activity must not
        // touch them.
        target.mRv = null;
        target.emotionVoice = null;
        target.editText = null;
        target.voiceText = null;
        target.emotionButton = null;
        target.photo_button = null;
        target.emotionAdd = null;
        target.emotionSend = null;
        target.viewpager = null;
        target.emotionLayout = null;
        target.ivBack = null;
    }
}
