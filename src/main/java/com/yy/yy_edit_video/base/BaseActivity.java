/*
 * Base activity that fixes the setup order and RxJava cleanup for subclasses. onCreate sets the
 * view from getContentView, then calls initViews, initListeners and initData in that order.
 * onDestroy disposes every subscription registered through addDisposable. The toolbar home button
 * pops the whole fragment back stack, or falls back to a normal back press when that stack is
 * empty.
 */
package com.yy.yy_edit_video.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity extends AppCompatActivity {

    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        initViews();
        initListeners();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeAll();
    }

    public void initViews() {
        // This is to be override by the child class
    }

    public void initListeners() {
        // This is to be override by the child class
    }

    public void initData() {
        // This is to be override by the child class
    }

    public abstract View getContentView();

    /***
     * 监听 back 按钮
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                FragmentManager fm = getSupportFragmentManager();
                if (fm != null && fm.getBackStackEntryCount() > 0) {
                    // A null name with the inclusive flag clears the entire stack, not just one
                    // step.
                    fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else {
                    onBackPressed();
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void disposeAll() {
        if (disposables != null && !disposables.isDisposed()) {
            // The composite stays disposed afterwards, so disposables added later are disposed at
            // once instead of being kept.
            disposables.dispose();
            disposables.clear();
        }
    }

}
