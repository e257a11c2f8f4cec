/*
 * Fragment base that requires its host activity to implement BackHandledInterface, failing in
 * onCreate otherwise, and registers itself with the host in each onStart.
 */
package com.obnevio.shared.basic;

import android.os.Bundle;

public abstract class BackHandledFragment extends NoBugFragment {

    protected BackHandledInterface host;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!(getActivity() instanceof BackHandledInterface)) {
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        } else {
            host = (BackHandledInterface) getActivity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // host is set in onCreate, which always runs before onStart.
        host.registerFragment(this);
    }

}
