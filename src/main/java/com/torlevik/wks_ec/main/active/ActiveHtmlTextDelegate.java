/*
 * Shows one piece of text in an embedded web page under a title bar. create packs the text and
 * title into the fragment arguments. onBindView finds the title view, and onLazyInitView later
 * reads both arguments, sets the title and loads a WebDelegateImpl built from the text into
 * web_container as a child root fragment. The back icon pops this screen.
 */
package com.torlevik.wks_ec.main.active;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.delegates.web.WebDelegateImpl;
import com.torlevik.wks_ec.R;

public  class ActiveHtmlTextDelegate extends  LatteDelegate {
    /**
     * Bundle keys shared by create and onLazyInitView; renaming one side alone leaves the read
     * value null.
     */
    private static final String ARG_TEXT ="ARG_TEXT";
    private static final String ARG_ACTITITLE ="ARG_ACTITITLE";

    TextView tv_name;

    @Override
    public Object setLayout() {
        return  R.layout.delegate_active_web_html;
    }
    public static ActiveHtmlTextDelegate create(String text,String title){
        final Bundle args= new Bundle();
        args.putString(ARG_TEXT,text);
        args.putString(ARG_ACTITITLE,title);
        final ActiveHtmlTextDelegate delegate=new ActiveHtmlTextDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @OnClick(R.id.icon_back)
    void clickBack(){
        getSupportDelegate().pop();
    }
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        tv_name=(TextView) rootView.findViewById(R.id.tv_title_text);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        final String text =getArguments().getString(ARG_TEXT);
        final String title =getArguments().getString(ARG_ACTITITLE);

        tv_name.setText(title);

        final WebDelegateImpl delegate = WebDelegateImpl.create(text,true);
        delegate.setTopDelegate(getParentDelegate());

        getSupportDelegate().loadRootFragment(R.id.web_container,delegate);
    }
}
