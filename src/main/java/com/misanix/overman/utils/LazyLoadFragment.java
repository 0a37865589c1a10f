/*
 * Defers each subclass's data load until its view exists and the fragment is both resumed and not
 * hidden, and runs lazyLoad at most once per created view. onResume covers a fragment that becomes
 * visible normally. onHiddenChanged covers one that is already resumed and is then shown by a
 * show/hide switch.
 */
package com.misanix.overman.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: inflates setContentView() and calls lazyLoad() once the view
 * exists and the fragment is shown.
 */
public abstract class LazyLoadFragment extends Fragment {

    private boolean loaded;

    protected abstract @LayoutRes int setContentView();

    protected abstract void lazyLoad();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Resetting here means a recreated view loads again, because the fragment object can
        // outlive its view.
        loaded = false;
        return inflater.inflate(setContentView(), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded && !isHidden()) {
            loaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isResumed stops a show that comes before resume from loading early; onResume then does
        // it.
        if (!hidden && !loaded && isResumed()) {
            loaded = true;
            lazyLoad();
        }
    }

    protected void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
