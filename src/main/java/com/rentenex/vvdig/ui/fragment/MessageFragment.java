/*
 * Message screen with two vertical lists, one backed by `MessageDoingsAdapter` and one by
 * `MessageAdapter`, both created with the hosting activity. This fragment only wires the lists and
 * sets no data itself. It keeps one shared instance through `newInstance`, which is cleared in
 * `onDestroy`.
 */
package com.rentenex.vvdig.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.adapter.MessageAdapter;
import com.rentenex.vvdig.adapter.MessageDoingsAdapter;
import com.rentenex.vvdig.base.BaseFragment;
import com.rentenex.vvdig.databinding.MessageFragmentBinding;

/**
 * desc   : 消息fragment
 */
public class MessageFragment extends BaseFragment {

    public static volatile MessageFragment instance;

    private MessageFragmentBinding binding;
    private MessageDoingsAdapter messageDoingsAdapter;
    private MessageAdapter messageAdapter;

    public MessageFragment(Activity fragment) {
        super(fragment);
    }

    public static MessageFragment newInstance(Activity activity) {
        if (instance == null) {
            synchronized (MessageFragment.class) {
                if (instance == null) {
                    instance = new MessageFragment(activity);
                }
            }
        }
        instance.setmActivity(activity);
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    public MessageFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The lists are set up only once, and later calls reuse the kept binding.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.message_fragment, container, false);
            initView();
        }
        return binding.getRoot();
    }

    private void initView() {
        // Each list gets its own `LinearLayoutManager`, since a layout manager can serve only one
        // `RecyclerView`.
        messageDoingsAdapter = new MessageDoingsAdapter(requireActivity());
        binding.doingsRecy.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.doingsRecy.setAdapter(messageDoingsAdapter);

        messageAdapter = new MessageAdapter(requireActivity());
        binding.dataRecy.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.dataRecy.setAdapter(messageAdapter);
    }
}
