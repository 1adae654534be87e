/*
 * Binds a PreviewView to views inside a layout. The constructor looks up each id in the source
 * view, assigns the typed views to the target's fields, and routes clicks on seven views to
 * target.onClick. It keeps its own references to those seven clickable views so that unbind can
 * detach their listeners later. unbind clears the target's fields and the listeners, and a second
 * call throws.
 */
package com.prilenix.leads.d_landing_editor.preview.core;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

@SuppressWarnings("ALL")
public final class PreviewView_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, and that null marks the bindings as already cleared.
     */
    private PreviewView target;
    /**
     * These seven fields hold clickable views only so that unbind can remove their listeners; home
     * and the NFC/VCF views have no matching field on the target.
     */
    private View viewLandingPage;
    private View shareLandingPage;
    private View copyLandingPageUrl;
    private View home;
    private View scanLandingPageUrlByNfc;
    private View sendLandingPageUrlByNfc;
    private View sendLandingPageUrlByVcf;
    public PreviewView_ViewBinding(final PreviewView target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the quoted description names the field in the failure message.
        target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mImage'", AppCompatImageView.class);
        target.mCardName = Utils.findRequiredViewAsType(source, R.id.tv_titleCard, "field 'mCardName'", TextView.class);
        target.mCardUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'mCardUrl'", TextView.class);
        target.mCardViews = Utils.findRequiredViewAsType(source, R.id.tv_cardViews, "field 'mCardViews'", TextView.class);
        target.mCardEnters = Utils.findRequiredViewAsType(source, R.id.tv_cardEnters, "field 'mCardEnters'", TextView.class);
        View view;
        // The view is fetched once as a plain View and then cast, because the same object is
        // needed both for the typed target field and for attaching the click listener.
        view = Utils.findRequiredView(source, R.id.tv_viewLandingPage, "field 'mViewLandingPage' and method 'onClick'");
        target.mViewLandingPage = Utils.castView(view, R.id.tv_viewLandingPage, "field 'mViewLandingPage'", TextView.class);
        viewLandingPage = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // handled, so a quick double tap runs onClick once; every listener passes the clicked
        // view, so target.onClick must tell the buttons apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shareLandingPage, "field 'mShareLandingPage' and method 'onClick'");
        target.mShareLandingPage = Utils.castView(view, R.id.tv_shareLandingPage, "field 'mShareLandingPage'", TextView.class);
        shareLandingPage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copyLandingPageUrl, "field 'mCopyLandingPageUrl' and method 'onClick'");
        target.mCopyLandingPageUrl = Utils.castView(view, R.id.tv_copyLandingPageUrl, "field 'mCopyLandingPageUrl'", TextView.class);
        copyLandingPageUrl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mAI gets no click listener, so unbind only clears it as a target field.
        target.mAI = Utils.findRequiredViewAsType(source, R.id.iv_aiIdentity, "field 'mAI'", AppCompatImageView.class);
        // ll_home and the three NFC/VCF ids have no target field and are bound only to deliver
        // clicks to onClick.
        view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
        home = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scanLandingPageUrlByNFC, "method 'onClick'");
        scanLandingPageUrlByNfc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sendLandingPageUrlByNFC, "method 'onClick'");
        sendLandingPageUrlByNfc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sendLandingPageUrlByVCF, "method 'onClick'");
        sendLandingPageUrlByVcf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PreviewView target = this.target;
        // A second unbind fails here instead of calling setOnClickListener on references that were
        // already nulled.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mHome = null;
        target.mImage = null;
        target.mCardName = null;
        target.mCardUrl = null;
        target.mCardViews = null;
        target.mCardEnters = null;
        target.mViewLandingPage = null;
        target.mShareLandingPage = null;
        target.mCopyLandingPageUrl = null;
        target.mAI = null;
        // Listeners are removed before the references are dropped, because the anonymous listeners
        // capture target and would otherwise keep it reachable from the views.
        viewLandingPage.setOnClickListener(null);
        this.viewLandingPage = null;
        shareLandingPage.setOnClickListener(null);
        this.shareLandingPage = null;
        copyLandingPageUrl.setOnClickListener(null);
        this.copyLandingPageUrl = null;
        home.setOnClickListener(null);
        this.home = null;
        scanLandingPageUrlByNfc.setOnClickListener(null);
        this.scanLandingPageUrlByNfc = null;
        sendLandingPageUrlByNfc.setOnClickListener(null);
        this.sendLandingPageUrlByNfc = null;
        sendLandingPageUrlByVcf.setOnClickListener(null);
        this.sendLandingPageUrlByVcf = null;
    }
}
