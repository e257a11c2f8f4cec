/*
 * Contract for activities that host BackHandledFragment, which call registerFragment from their
 * onStart. It also nests a Fragment base that caches its root view, the same as the top-level
 * NoBugFragment.
 */
package com.obnevio.shared.basic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface BackHandledInterface {

    /*
     * fragment 启动时把自己注册给宿主 Activity
     */
    public void registerFragment(BackHandledFragment fragment);


    /**
     * Nested in an interface, this class is implicitly public and static.
     */
    abstract class NoBugFragment extends Fragment {

        protected View rootView;

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Detaching the cached view lets the next onCreateView return it into a fresh
            // container.
            if (rootView != null) {
                ViewGroup parent = (ViewGroup) rootView.getParent();
                if (parent != null) {
                    parent.removeView(rootView);
                }
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The content is built only once. Later calls return the same view with its state,
            // ignoring the new container.
            if (rootView == null) {
                rootView = createContentView(inflater, container, savedInstanceState);
            }
            return rootView;
        }

        public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    }

}
