/*
 * Builds its children in code: a progress bar above a white text, stacked and centred. The two
 * methods switch between the waiting and finished states, so calling showRequest after showResult
 * brings the wheel back.
 */
package com.valnevo.locality.reaction.nativeview.adv.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A progress wheel over a text: showRequest while waiting, showResult with the outcome.
 */
public class LoadingView extends LinearLayout {

    private final ProgressBar mProgress;
    private final TextView mText;

    /**
     * Only the attribute-set constructor exists, so the view can be built from a layout file but
     * not from a Context alone.
     */
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mProgress = new ProgressBar(context);
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        addView(mProgress);
        addView(mText);
    }

    public void showRequest(String msg) {
        mProgress.setVisibility(VISIBLE);
        mText.setText(msg);
    }

    public void showResult(String msg) {
        // GONE rather than INVISIBLE, so the text moves up to the centre once the wheel is hidden.
        mProgress.setVisibility(GONE);
        mText.setText(msg);
    }
}
