/*
 * Renders an HTML-formatted string in the tv_prodDetails view of delegate_text. create puts the
 * string into the arguments, and onBindView reads it back and displays it.
 */
package com.torlevik.wks_ec.main.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.View;

import butterknife.BindView;

import com.flj.latte.delegates.LatteDelegate;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;

public class TextDelegate extends LatteDelegate {

    @BindView(R2.id.tv_prodDetails)
    AppCompatTextView mTvProdDetails = null;

    private static final String ARG_TEXT = "ARG_TEXT";

    @Override
    public Object setLayout() {
        return R.layout.delegate_text;
    }

    public static TextDelegate create(String text) {
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        final TextDelegate detailDelegate = new TextDelegate();
        detailDelegate.setArguments(args);
        return detailDelegate;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        final Bundle args = getArguments();
        // The arguments are expected to come from create, which always sets ARG_TEXT.
        final String text = args.getString(ARG_TEXT);
        // Concatenating with an empty prefix turns a null string into the text "null" instead of
        // passing null on; for example, "<b>A</b>" shows a bold A.
        mTvProdDetails.setText(Html.fromHtml("" + text));
    }

}
