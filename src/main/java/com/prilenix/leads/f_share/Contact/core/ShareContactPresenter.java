/*
 * Coordinates the share-contact screen. init sets up the view with the model and subscribes to the
 * view's click stream; a tap on the home button sends the activity back. Subscriptions are added
 * to the CompositeDisposable handed to BasePresenter, and the fragment calls onDestroy during
 * teardown. The presenter can also map social switch ids to app package names and look for an
 * installed app to share to. When no such app is found, it falls back to the install-requirements
 * dialog.
 */
package com.prilenix.leads.f_share.Contact.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.view.BasePresenter;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.base_app.view.custom.RawGIFPD;

import timber.log.Timber;

public class ShareContactPresenter extends BasePresenter {

    private final ShareContactView mView;
    public final ShareContactModel mModel;
    private RawGIFPD mProgressDialog;

    public ShareContactPresenter(ShareContactView view, ShareContactModel model,
                                 RxSchedulers schedulers, CompositeDisposable disposable) {
        super(schedulers, disposable, view, model);
        this.mView = view;
        this.mModel = model;
    }

    /**
     * Request code 101 is answered with the "Done" string through doError, whatever the result
     * code or data; every other request code is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.e("onActivityResult: 1");
        if (requestCode == 101) {
            doError(SingletonContext.getString(R.string.Done));

        }
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);

        if (bundle != null) {
            bundle.containsKey("SHARE_OBJECT");
        }

        // The view must already be bound, because initView touches its bound widgets; the
        // fragment's CREATE branch runs attachView before init.
        mView.initView(mModel);
        mDisposable.add(respondToClick());


    }

    private Disposable respondToClick() {
        // Subscription happens on the io scheduler, but the handler runs on the Android main
        // thread because observeOn follows it, so onBackPressedActivity is called on the UI
        // thread. Ids other than iv_home are ignored. An error goes to doError and ends this
        // subscription.
        return mView.onClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(integer -> {
                    if (integer == R.id.iv_home) {
                        mModel.onBackPressedActivity();
                    }
                    },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                doError(throwable);
                            }
                        }
                );
    }

    private Disposable respondToShowPointsClick() {
        // Maps each of the four switch ids to a fixed app package name and passes it to
        // checkAppInstall; any other id is ignored.
        return mView.itemSwitchToClick()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        switch (integer) {
                            case R.id.sw_facebook:
                                checkAppInstall("com.facebook.katana");
                                break;
                            case R.id.sw_instagram:
                                checkAppInstall("com.instagram.android");
                                break;
                            case R.id.sw_linkedIn:
                                checkAppInstall("com.linkedin.android");
                                break;
                            case R.id.sw_twitter:
                                checkAppInstall("com.twitter.android");
                                break;
                        }
                    }
                });
    }


    /**
     * Picks the first activity that handles ACTION_SEND whose lowercased package name starts with
     * text, and pins the intent to that package. text must itself be lowercase to match. For
     * example, "com.example" matches "com.Example.App" after lowercasing, but "Com.example" never
     * matches anything. When nothing matches, s and tag go to the install dialog instead.
     */
    private void sendPostTo(String s, String text, String tag) {
        final Intent intent = new Intent(Intent.ACTION_SEND);


        PackageManager pm = mModel.getContext().getPackageManager();
        boolean found = false;
        List<ResolveInfo> myAppHandlerList = pm.queryIntentActivities( intent, 0);
        for( ResolveInfo resolveInfo : myAppHandlerList ) {
            if(resolveInfo.activityInfo.packageName.toLowerCase().startsWith(text)) {
                intent.setPackage(resolveInfo.activityInfo.packageName);
                found = true;
                break;
            }
        }

        if (found) {
            mModel.startActivityByIntent(intent);
        } else {
            mModel.openInstallAppDialog(s, tag);
        }

    }

}
