package com.chunhui.moduleperson.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravora.modulemain.R;

/**
 * Base of the app's plain screens: the theme colour, the title bar (back view
 * common_title_back_fl, title tv_common_title) and the app's strings by SrcStringManager id.
 */
public class BaseActivity extends Activity {

    /**
     * The theme colour itself (a resolved colour, not a resource id), set in onCreate.
     */
    protected int themeColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeColor = getResources().getColor(R.color.src_c1);
    }

    /**
     * A tap on the title bar's back view closes the screen. Call after setContentView.
     */
    protected void bindBack() {
        findViewById(R.id.common_title_back_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Shows the text in the title bar. Call after setContentView.
     */
    protected void setThemeTitle(String title) {
        ((TextView) findViewById(R.id.tv_common_title)).setText(title);
    }

    /**
     * The string of a SrcStringManager id.
     */
    public String getSourceString(int srcId) {
        return getString(srcId);
    }
}
