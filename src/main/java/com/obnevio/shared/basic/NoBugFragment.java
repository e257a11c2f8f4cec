/*
 * Fragment base that builds its content view once through createContentView and hands back the
 * same view on every later onCreateView. onDestroyView removes that view from its parent, so it
 * can be attached to the next container.
 */
package com.obnevio.shared.basic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class NoBugFragment extends Fragment {

    protected View rootView;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this removal, re-adding the cached view would fail because it still had a
        // parent.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = createContentView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

}
