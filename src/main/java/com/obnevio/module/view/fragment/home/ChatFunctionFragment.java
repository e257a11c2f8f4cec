/*
 * Inflates the function panel and makes its photo entry open SelectPersonPicActivity. The request
 * is started on the host activity, so the result goes to that activity and not to this fragment.
 */
package com.obnevio.module.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnevio.module.user.SelectPersonPicActivity;
import com.yiyanjia.dsdorg.R;

/**
 * 聊天多功能面板: the picture entry. The picked picture (request code 2) goes back to the chat
 * screen, which crops and sends it.
 */
public class ChatFunctionFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_chat_function, container, false);
        rootView.findViewById(R.id.chat_function_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent selectPersonPic = new Intent(getActivity(), SelectPersonPicActivity.class);
                // Calling the activity's startActivityForResult delivers the result to the
                // activity's onActivityResult with request code 2, where the chat screen can match
                // it.
                getActivity().startActivityForResult(selectPersonPic, 2);
            }
        });
        return rootView;
    }
}
